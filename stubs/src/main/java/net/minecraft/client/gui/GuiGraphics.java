// Stand-in for Minecraft's GuiGraphics: records what is drawn, one line per call.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

/**
 * Calls are recorded as text lines in drawn instead of rendered, and scissor and flush do nothing,
 * unlike the real class.
 */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    public PoseStack pose() { return pose; }
    public void flush() {}
    public void enableScissor(int x1, int y1, int x2, int y2) {}
    public void disableScissor() {}
    public void fill(int x1, int y1, int x2, int y2, int color) { drawn.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + color); }
    public void blitSprite(Function<ResourceLocation, RenderType> type, ResourceLocation sprite, int x, int y, int w, int h) { drawn.add("sprite " + sprite + " " + x + " " + y + " " + w + " " + h); }
    public int drawString(Font font, Component text, int x, int y, int color) { return drawString(font, text, x, y, color, true); }
    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) { drawn.add("text " + text.getString() + " " + x + " " + y); return x + font.width(text); }
    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawString(font, text, x - font.width(text) / 2, y, color); }
    public void renderItem(ItemStack stack, int x, int y) { drawn.add("item " + stack.getItem() + " " + x + " " + y); }
}
