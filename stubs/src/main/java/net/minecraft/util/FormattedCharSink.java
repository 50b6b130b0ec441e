// Stand-in for Minecraft's FormattedCharSink: only what Buddy Mod calls, plain behaviour.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSink {
    boolean accept(int position, Style style, int codePoint);
}
