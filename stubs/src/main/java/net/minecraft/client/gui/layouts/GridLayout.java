// Stand-in for Minecraft's GridLayout.
package net.minecraft.client.gui.layouts;

import java.util.*;
import java.util.function.Consumer;

public class GridLayout extends AbstractLayout {
    final List<Map.Entry<LayoutElement, LayoutSettings>> cells = new ArrayList<>();
    private final LayoutSettings defaults = LayoutSettings.defaults();
    int columns = 1;
    public GridLayout() { super(0, 0, 0, 0); }
    public LayoutSettings defaultCellSetting() { return defaults; }
    public RowHelper createRowHelper(int columns) { this.columns = columns; return new RowHelper(); }
    <T extends LayoutElement> T add(T child, LayoutSettings settings) { cells.add(Map.entry(child, settings)); return child; }
    public void visitChildren(Consumer<LayoutElement> consumer) { cells.forEach(c -> consumer.accept(c.getKey())); }
    public void arrangeElements() {
        super.arrangeElements();
        int n = cells.size(), cols = Math.max(1, Math.min(columns, n)), rows = (n + cols - 1) / cols;
        int[] cx = new int[cols + 1], ry = new int[rows + 1];
        for (int i = 0; i < n; i++) {
            var c = cells.get(i);
            cx[i % cols + 1] = Math.max(cx[i % cols + 1], c.getValue().width(c.getKey()));
            ry[i / cols + 1] = Math.max(ry[i / cols + 1], c.getValue().height(c.getKey()));
        }
        for (int i = 0; i < cols; i++) cx[i + 1] += cx[i];
        for (int i = 0; i < rows; i++) ry[i + 1] += ry[i];
        for (int i = 0; i < n; i++) { int c = i % cols, r = i / cols; cells.get(i).getValue().place(cells.get(i).getKey(), getX() + cx[c], getY() + ry[r], cx[c + 1] - cx[c], ry[r + 1] - ry[r]); }
        width = cx[cols];
        height = ry[rows];
    }
    public class RowHelper {
        public <T extends LayoutElement> T addChild(T child) { return add(child, defaults.copy()); }
    }
}
