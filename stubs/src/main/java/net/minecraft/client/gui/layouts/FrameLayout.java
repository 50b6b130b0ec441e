// Stand-in for Minecraft's FrameLayout.
package net.minecraft.client.gui.layouts;

import java.util.*;
import java.util.function.Consumer;

public class FrameLayout extends AbstractLayout {
    private final List<Map.Entry<LayoutElement, LayoutSettings>> children = new ArrayList<>();
    int minWidth, minHeight;
    public FrameLayout(int minWidth, int minHeight) { super(0, 0, minWidth, minHeight); this.minWidth = minWidth; this.minHeight = minHeight; }
    public <T extends LayoutElement> T addChild(T child) { children.add(Map.entry(child, LayoutSettings.defaults().alignHorizontallyCenter().alignVerticallyMiddle())); return child; }
    public void visitChildren(Consumer<LayoutElement> consumer) { children.forEach(c -> consumer.accept(c.getKey())); }
    public void arrangeElements() {
        super.arrangeElements();
        width = minWidth; height = minHeight;
        children.forEach(c -> { width = Math.max(width, c.getValue().width(c.getKey())); height = Math.max(height, c.getValue().height(c.getKey())); });
        children.forEach(c -> c.getValue().place(c.getKey(), getX(), getY(), width, height));
    }
}
