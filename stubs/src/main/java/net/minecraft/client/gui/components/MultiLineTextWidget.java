// Stand-in for Minecraft's MultiLineTextWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class MultiLineTextWidget extends AbstractStringWidget {
    private int maxWidth = Integer.MAX_VALUE, maxRows = Integer.MAX_VALUE;
    public MultiLineTextWidget(int x, int y, Component message, Font font) { super(x, y, 0, 0, message, font); active = false; resize(); }
    public MultiLineTextWidget setMaxWidth(int maxWidth) { this.maxWidth = maxWidth; return resize(); }
    public MultiLineTextWidget setMaxRows(int maxRows) { this.maxRows = maxRows; return resize(); }
    private MultiLineTextWidget resize() {
        int w = getFont().width(getMessage());
        width = Math.min(w, maxWidth);
        // Rows are estimated from total width divided by maxWidth, not by word wrapping as in the
        // real widget.
        height = Math.min(Math.max(1, (int) Math.ceil(w / (double) maxWidth)), maxRows) * getFont().lineHeight;
        return this;
    }
    public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.drawString(getFont(), getMessage(), getX(), getY(), getColor()); }
}
