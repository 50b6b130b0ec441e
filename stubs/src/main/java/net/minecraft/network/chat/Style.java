// Stand-in for Minecraft's Style: only what Buddy Mod calls, plain behaviour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color) {
    public static final Style EMPTY = new Style(null);
}
