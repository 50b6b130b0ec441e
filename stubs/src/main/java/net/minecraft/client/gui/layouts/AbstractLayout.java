// Stand-in for Minecraft's AbstractLayout.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;
import net.minecraft.client.gui.components.AbstractWidget;

public abstract class AbstractLayout implements LayoutElement {
    private int x, y;
    protected int width, height;
    public AbstractLayout(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; }
    public abstract void visitChildren(Consumer<LayoutElement> consumer);
    public void visitWidgets(Consumer<AbstractWidget> consumer) { visitChildren(e -> e.visitWidgets(consumer)); }
    public void arrangeElements() { visitChildren(e -> { if (e instanceof AbstractLayout l) l.arrangeElements(); }); }
    public void setX(int x) { int d = x - this.x; visitChildren(e -> e.setX(e.getX() + d)); this.x = x; }
    public void setY(int y) { int d = y - this.y; visitChildren(e -> e.setY(e.getY() + d)); this.y = y; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
