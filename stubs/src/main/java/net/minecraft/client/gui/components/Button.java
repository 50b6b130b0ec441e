// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.*;

public class Button extends AbstractWidget {
    public static final CreateNarration DEFAULT_NARRATION = Supplier::get;
    protected final OnPress onPress;
    /**
     * The narration argument is dropped here; the real Button keeps it to build narration.
     */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) { super(x, y, width, height, message); this.onPress = onPress; }
    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
    public void onPress() { onPress.onPress(this); }
    public void onClick(double mouseX, double mouseY) { onPress(); }
    /**
     * Only the label is drawn, without the background sprite the real Button draws.
     */
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.drawCenteredString(Minecraft.getInstance().font, getMessage(), getX() + getWidth() / 2, getY() + (getHeight() - 8) / 2, active ? -1 : 0xA0A0A0); }
    protected void updateWidgetNarration(NarrationElementOutput output) {}
    public interface OnPress { void onPress(Button button); }
    public interface CreateNarration { MutableComponent createNarrationMessage(Supplier<MutableComponent> message); }
    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private Tooltip tooltip;
        private int x, y, width = 150, height = 20;
        public Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
        public Builder bounds(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
        public Builder width(int width) { this.width = width; return this; }
        public Builder tooltip(Tooltip tooltip) { this.tooltip = tooltip; return this; }
        public Button build() { Button b = new Button(x, y, width, height, message, onPress, DEFAULT_NARRATION); b.setTooltip(tooltip); return b; }
    }
}
