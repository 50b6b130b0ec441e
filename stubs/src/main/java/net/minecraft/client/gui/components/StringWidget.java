// Stand-in for Minecraft's StringWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class StringWidget extends AbstractStringWidget {
    public StringWidget(Component message, Font font) { this(0, 0, font.width(message.getVisualOrderText()), font.lineHeight, message, font); }
    public StringWidget(int x, int y, int width, int height, Component message, Font font) { super(x, y, width, height, message, font); active = false; }
    public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.drawString(getFont(), getMessage(), getX() + (getWidth() - getFont().width(getMessage())) / 2, getY() + (getHeight() - getFont().lineHeight) / 2, getColor());
    }
}
