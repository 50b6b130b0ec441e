// Stand-in for Minecraft's LayoutSettings.
package net.minecraft.client.gui.layouts;

public class LayoutSettings {
    private int left, top, right, bottom;
    private float alignX, alignY;
    public static LayoutSettings defaults() { return new LayoutSettings(); }
    public LayoutSettings paddingHorizontal(int padding) { left = right = padding; return this; }
    public LayoutSettings paddingBottom(int padding) { bottom = padding; return this; }
    public LayoutSettings alignHorizontallyCenter() { alignX = 0.5f; return this; }
    public LayoutSettings alignVerticallyMiddle() { alignY = 0.5f; return this; }
    public LayoutSettings copy() { LayoutSettings s = new LayoutSettings(); s.left = left; s.top = top; s.right = right; s.bottom = bottom; s.alignX = alignX; s.alignY = alignY; return s; }
    int width(LayoutElement e) { return e.getWidth() + left + right; }
    int height(LayoutElement e) { return e.getHeight() + top + bottom; }
    void place(LayoutElement e, int x, int y, int w, int h) { e.setX(x + left + Math.round((w - width(e)) * alignX)); e.setY(y + top + Math.round((h - height(e)) * alignY)); }
}
