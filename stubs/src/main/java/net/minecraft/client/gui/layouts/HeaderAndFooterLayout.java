// Stand-in for Minecraft's HeaderAndFooterLayout.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;
import net.minecraft.client.gui.screens.Screen;

public class HeaderAndFooterLayout extends AbstractLayout {
    private final FrameLayout header = new FrameLayout(0, 0), contents = new FrameLayout(0, 0), footer = new FrameLayout(0, 0);
    private final Screen screen;
    private final int headerHeight, footerHeight;
    public HeaderAndFooterLayout(Screen screen, int headerHeight, int footerHeight) { super(0, 0, 0, 0); this.screen = screen; this.headerHeight = headerHeight; this.footerHeight = footerHeight; }
    public <T extends LayoutElement> T addToHeader(T child) { return header.addChild(child); }
    public <T extends LayoutElement> T addToContents(T child) { return contents.addChild(child); }
    public <T extends LayoutElement> T addToFooter(T child) { return footer.addChild(child); }
    public void arrangeElements() {
        width = screen.width; height = screen.height;
        arrange(header, 0, headerHeight);
        arrange(contents, headerHeight, height - headerHeight - footerHeight);
        arrange(footer, height - footerHeight, footerHeight);
    }
    private void arrange(FrameLayout frame, int y, int h) { frame.minWidth = width; frame.minHeight = h; frame.arrangeElements(); frame.setPosition(0, y); }
    public void visitChildren(Consumer<LayoutElement> consumer) { consumer.accept(header); consumer.accept(contents); consumer.accept(footer); }
}
