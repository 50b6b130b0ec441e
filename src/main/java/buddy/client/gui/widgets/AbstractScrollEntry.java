/*
 * Base for entries in a GenericScrollList: each entry draws an image behind its stacked content
 * and keeps that image's bounds matched to its own through the overridden setters. The owning list
 * is attached after construction, and setHeight asks it to recalculate scrolling, so the list must
 * be set before any height change.
 */
package buddy.client.gui.widgets;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractScrollEntry<T extends AbstractScrollEntry<T>> extends StackedWidget {
	protected final AbstractWidget background;
	protected GenericScrollList<T> scrollList;

	public AbstractScrollEntry(int width, int height, Component message, ResourceLocation backgroundImage) {
		// Starts at the origin; updatePositioning places the entry later.
		super(0, 0, width, height, message);
		this.background = new ImprovedImageWidget(0, 0, width, height, backgroundImage);
	}

	public void setOwningScrollList(GenericScrollList<T> scrollList) {
		this.scrollList = scrollList;
	}

	@Override
	public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Hidden entries draw neither background nor content.
		if (visible) {
			renderBackground(guiGraphics, mouseX, mouseY, partialTick);
			super.renderWidget(guiGraphics, mouseX, mouseY, partialTick);
		}
	}

	public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		background.render(guiGraphics, mouseX, mouseY, partialTick);
	}

	public abstract String getSearchIdentifier();

	/**
	 * By default an entry refuses dragging and reports zero drag offsets.
	 */
	public boolean canStartDrag(double mouseX, double mouseY) {
		return false;
	}

	public int getDragOffsetX() {
		return 0;
	}

	public int getDragOffsetY() {
		return 0;
	}

	public void updatePositioning(int x, int y, int width) {
		setX(x);
		setY(y);
		setWidth(width);
	}

	@Override
	public void setX(int x) {
		background.setX(x);
		super.setX(x);
	}

	@Override
	public void setY(int y) {
		background.setY(y);
		super.setY(y);
	}

	@Override
	public void setWidth(int width) {
		background.setWidth(width);
		super.setWidth(width);
	}

	@Override
	public void setHeight(int height) {
		background.setHeight(height);
		super.setHeight(height);
		// A height change can alter the list's total scroll extent.
		scrollList.recalculateScroll();
	}

	public abstract int getDefaultHeight();
}
