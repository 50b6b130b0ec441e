/*
 * Keeps child widgets at fixed offsets from this widget and clips them against an adjustable
 * rectangle. Children are kept in insertion order with their offset and an input flag. setX and
 * setY move them, and renderWidget draws and activates only those that overlap the rectangle. Key
 * and mouse events go to flagged children in that order until one consumes the event. addChild
 * stores only the offset, so a child's absolute position is set by the next setX or setY call.
 */
package buddy.client.gui.widgets;

import java.util.LinkedHashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

import oshi.util.tuples.Triplet;

public class StackedWidget extends AbstractWidget
{
	/**
	 * Maps each child to (local X, local Y, receives input). Insertion order sets drawing and
	 * event order; adding the same widget again replaces its entry but keeps its original place.
	 */
	private final LinkedHashMap<AbstractWidget, Triplet<Integer, Integer, Boolean>> children = new LinkedHashMap<>();
	private int scissorX = 0;
	private int scissorY = 0;
	/**
	 * Until setElementScissor is called, the end bounds sit at Integer.MAX_VALUE, so only children
	 * lying wholly left of or above zero are clipped.
	 */
	private int scissorEndX = Integer.MAX_VALUE;
	private int scissorEndY = Integer.MAX_VALUE;
	
	public StackedWidget(int x, int y, int width, int height, Component message)
	{
		super(x, y, width, height, message);
	}
	
	public void addChild(AbstractWidget widget, int localX, int localY, boolean receiveInput)
	{
		this.children.put(widget, new Triplet<>(localX, localY, receiveInput));
	}
	
	public void setElementScissor(int x, int y, int endX, int endY)
	{
		this.scissorX = x;
		this.scissorY = y;
		this.scissorEndX = endX;
		this.scissorEndY = endY;
	}
	
	/**
	 * Overlap test in absolute coordinates: touching the start edge counts as inside, reaching the
	 * end edge does not. With scissor X from 0 to 100, a child at x -20 with width 20 passes
	 * because -20 + 20 is not below 0, while one at x 100 fails.
	 */
	protected boolean isInScissor(int x, int y, int width, int height)
	{
		return !(x + width < this.scissorX) && !(x >= this.scissorEndX) && !(y + height < this.scissorY) && !(y >= this.scissorEndY);
	}
	
	@Override
	protected void updateWidgetNarration(NarrationElementOutput narrationOutput)
	{
		
	}
	
	@Override
	protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
	{
		for (AbstractWidget widget : this.children.keySet())
		{
			if (this.isInScissor(widget.getX(), widget.getY(), widget.getWidth(), widget.getHeight()))
			{
				// Children outside the rectangle stay inactive until a later frame finds them
				// inside again.
				widget.active = true;
				widget.render(graphics, mouseX, mouseY, partialTicks);
			}
			else
				widget.active = false;
		}
	}
	
	@Override
	public void setX(int x)
	{
		for (AbstractWidget widget : this.children.keySet())
			widget.setX(x + this.getLocalX(widget));
		
		super.setX(x);
	}
	
	@Override
	public void setY(int y)
	{
		for (AbstractWidget widget : this.children.keySet())
			widget.setY(y + this.getLocalY(widget));
		
		super.setY(y);
	}
	
	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers)
	{
		// The first flagged child that returns true consumes the event, and later children never
		// see it.
		for (AbstractWidget widget : this.children.keySet())
			if (this.receivesInput(widget))
				if (widget.keyPressed(keyCode, scanCode, modifiers))
					return true;
		
		return false;
	}
	
	@Override
	public boolean keyReleased(int keyCode, int scanCode, int modifiers)
	{
		for (AbstractWidget widget : this.children.keySet())
			if (this.receivesInput(widget))
				if (widget.keyReleased(keyCode, scanCode, modifiers))
					return true;
		
		return false;
	}
	
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button)
	{
		// Unlike the other events, clicks also skip children outside the rectangle, so hidden
		// children cannot be clicked.
		for (AbstractWidget widget : this.children.keySet())
			if (this.receivesInput(widget))
				if (this.isInScissor(widget.getX(), widget.getY(), widget.getWidth(), widget.getHeight()))
					if (widget.mouseClicked(mouseX, mouseY, button))
						return true;
		
		return false;
	}
	
	@Override
	public boolean mouseReleased(double mouseX, double mouseY, int button)
	{
		for (AbstractWidget widget : this.children.keySet())
			if (this.receivesInput(widget))
				if (widget.mouseReleased(mouseX, mouseY, button))
					return true;
		
		return false;
	}
	
	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY)
	{
		for (AbstractWidget widget : this.children.keySet())
			if (this.receivesInput(widget))
				if (widget.mouseDragged(mouseX, mouseY, button, dragX, dragY))
					return true;
		
		return false;
	}
	
	/**
	 * Called only with keys read from the children map, so the lookup always finds an entry.
	 */
	private int getLocalX(AbstractWidget widget)
	{
		return this.children.get(widget).getA();
	}
	
	private int getLocalY(AbstractWidget widget)
	{
		return this.children.get(widget).getB();
	}
	
	private boolean receivesInput(AbstractWidget widget)
	{
		return this.children.get(widget).getC();
	}
}
