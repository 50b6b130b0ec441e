// Stand-in for Minecraft's ChatFormatting: only what Buddy Mod calls, plain behaviour.
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    GRAY('7'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');
    private final char code;
    ChatFormatting(char code) { this.code = code; }
    public String getName() { return name().toLowerCase(Locale.ROOT); }
    @Override public String toString() { return "\u00a7" + code; }
}
