// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    private final List<AbstractWidget> children = new ArrayList<>();
    private AbstractWidget focused;
    protected Screen(Component title) { this.title = title; }
    public void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; font = minecraft.font; this.width = width; this.height = height; children.clear(); focused = null; init(); }
    protected void init() {}
    protected void repositionElements() { init(minecraft, width, height); }
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) { children.add(widget); return widget; }
    public List<AbstractWidget> children() { return children; }
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderBackground(graphics, mouseX, mouseY, partialTick); for (AbstractWidget w : children) w.render(graphics, mouseX, mouseY, partialTick); }
    /**
     * Only a solid fill is drawn here; the real screen also draws a panorama or blur before the
     * menu background.
     */
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderMenuBackground(graphics); }
    public void renderTransparentBackground(GuiGraphics graphics) { graphics.fill(0, 0, width, height, -1072689136); }
    protected void renderMenuBackground(GuiGraphics graphics) { graphics.fill(0, 0, width, height, -16777216); }
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; the real screen first checks shouldCloseOnEsc and also
        // handles tab focus navigation.
        if (keyCode == 256) { onClose(); return true; }
        return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
    }
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (AbstractWidget w : List.copyOf(children)) if (w.mouseClicked(mouseX, mouseY, button)) { focused = w; return true; }
        return false;
    }
    public boolean mouseReleased(double mouseX, double mouseY, int button) { return focused != null && focused.mouseReleased(mouseX, mouseY, button); }
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) { return focused != null && focused.mouseDragged(mouseX, mouseY, button, dragX, dragY); }
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return children.stream().anyMatch(w -> w.isMouseOver(mouseX, mouseY) && w.mouseScrolled(mouseX, mouseY, scrollX, scrollY)); }
    public void onClose() { minecraft.setScreen(null); }
    public boolean isPauseScreen() { return true; }
    public static List<Component> getTooltipFromItem(Minecraft minecraft, ItemStack stack) { return stack.getTooltipLines(Item.TooltipContext.of(minecraft.level), minecraft.player, TooltipFlag.NORMAL); }
}
