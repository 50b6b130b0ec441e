// Stand-in for Minecraft's ARGB: only what Buddy Mod calls, plain behaviour.
package net.minecraft.util;

public final class ARGB {
    public static int color(int a, int r, int g, int b) { return a << 24 | r << 16 | g << 8 | b; }
    public static int colorFromFloat(float a, float r, float g, float b) { return color(Math.round(a * 255), Math.round(r * 255), Math.round(g * 255), Math.round(b * 255)); }
    public static int multiply(int a, int b) { int c = 0; for (int s = 0; s < 32; s += 8) c |= ((a >>> s & 255) * (b >>> s & 255) / 255) << s; return c; }
}
