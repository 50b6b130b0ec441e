// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;
import net.minecraft.util.*;

public class Font {
    public final int lineHeight = 9;
    /**
     * Every character is 6 wide; real glyph widths vary.
     */
    public int width(String text) { return text.codePointCount(0, text.length()) * 6; }
    public int width(Component text) { return width(text.getString()); }
    public int width(FormattedCharSequence text) { int[] n = {0}; text.accept((i, style, c) -> { n[0] += 6; return true; }); return n[0]; }
}
