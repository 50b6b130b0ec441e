// Stand-in for Minecraft's AbstractStringWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.narration.*;
import net.minecraft.network.chat.*;

public abstract class AbstractStringWidget extends AbstractWidget {
    private final Font font;
    private int color = -1;
    public AbstractStringWidget(int x, int y, int width, int height, Component message, Font font) { super(x, y, width, height, message); this.font = font; }
    protected void updateWidgetNarration(NarrationElementOutput output) {}
    public AbstractStringWidget setColor(int color) { this.color = color; return this; }
    public int getColor() { return color; }
    protected Font getFont() { return font; }
}
