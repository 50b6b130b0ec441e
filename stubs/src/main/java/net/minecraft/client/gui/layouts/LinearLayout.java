// Stand-in for Minecraft's LinearLayout.
package net.minecraft.client.gui.layouts;

public class LinearLayout extends GridLayout {
    public LinearLayout(int width, int height, Orientation orientation) { columns = orientation == Orientation.VERTICAL ? 1 : Integer.MAX_VALUE; }
    public <T extends LayoutElement> T addChild(T child, LayoutSettings settings) { return add(child, settings); }
    public enum Orientation { HORIZONTAL, VERTICAL }
}
