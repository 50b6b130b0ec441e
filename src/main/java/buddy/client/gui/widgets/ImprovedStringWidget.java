/*
 * StringWidget variant with its own horizontal alignment, optional text shadow and an optional
 * clipped, back-and-forth scrolling mode. The widget is as wide as its text at construction and 9
 * tall; the setters return the widget so calls can chain.
 */
package buddy.client.gui.widgets;

import net.minecraft.Util;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class ImprovedStringWidget extends StringWidget {
	/**
	 * Fraction of the widget width where the text's right edge goes; the default of 1 puts the
	 * text at x.
	 */
	private float alignX = 1f;
	private boolean scrolling;
	private int scrollWidth;
	private boolean shadow;

	public ImprovedStringWidget(int x, int y, Component text, Font font, int color) {
		super(x, y, font.width(text.getVisualOrderText()), 9, text, font);
		this.setColor(color);
	}

	public ImprovedStringWidget align(float value) {
		this.alignX = value;
		return this;
	}

	public StringWidget alignLeft() {
		return this.align(0.0F);
	}

	public StringWidget alignCenter() {
		return this.align(0.5F);
	}

	public StringWidget alignRight() {
		return this.align(1.0F);
	}

	public ImprovedStringWidget setScrolling(int width) {
		scrolling = true;
		// Negative widths are clamped to 0.
		scrollWidth = Math.max(width, 0);
		return this;
	}

	public ImprovedStringWidget setShadow(boolean shadow) {
		this.shadow = shadow;
		return this;
	}

	@Override
	public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		Component text = this.getMessage();
		Font font = this.getFont();
		// Because the width equals the text width, alignment 0.5 centres the text on the given x
		// and 0 ends it at x; for 60-pixel text, 0.5 shifts it left by 30.
		int x = this.getX() + Math.round(alignX * this.getWidth() - font.width(text.getVisualOrderText()));
		if (this.scrolling) {
			this.renderScrollingStringNoShadow(guiGraphics, font, text, x, this.getY(), x + scrollWidth, this.getY() + this.getHeight(), this.getColor());
		} else {
			guiGraphics.drawString(font, text, x, this.getY(), this.getColor(), shadow);
		}
	}

	protected void renderScrollingStringNoShadow(GuiGraphics guiGraphics, Font font, Component text, int startX,
			int startY, int endX, int endY, int color) {
		int textWidth = font.width(text.getVisualOrderText());
		int width = endX - startX;
		// Text that fits is drawn once without clipping.
		if (textWidth > width) {
			int missingWidth = textWidth - width;
			double time = Util.getMillis() / 1000.0D;
			// Equals 0.5 sin(πt/4) + 0.5, which swings between 0 and 1 every 8 seconds, so the
			// text pans across its hidden width and back.
			double scrollFactor = Math.sin(Math.PI * time / 8.0D) * Math.cos(Math.PI * time / 8.0D) + 0.5d;
			double scroll = Mth.lerp(scrollFactor, 0.0D, missingWidth);
			// The scissor hides the text outside the scroll width while it is shifted left by up
			// to missingWidth.
			guiGraphics.enableScissor(startX, startY, endX, endY);
			guiGraphics.drawString(font, text, startX - (int) scroll, this.getY(), color, shadow);
			guiGraphics.disableScissor();
		} else {
			guiGraphics.drawString(font, text, startX, this.getY(), color, shadow);
		}
	}
}
