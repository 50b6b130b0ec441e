// Stand-in for Minecraft's Mth: only what Buddy Mod calls, plain behaviour.
package net.minecraft.util;

public final class Mth {
    public static final float PI = (float) Math.PI;
    public static final float HALF_PI = PI / 2, DEG_TO_RAD = PI / 180;
    /**
     * Exact Math.sin and Math.cos here; Minecraft's Mth reads a 65536-entry sine table, so results
     * differ slightly.
     */
    public static float sin(float a) { return (float) Math.sin(a); }
    public static float cos(float a) { return (float) Math.cos(a); }
    public static float invSqrt(float v) { return (float) (1 / Math.sqrt(v)); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static int clamp(int v, int lo, int hi) { return Math.min(Math.max(v, lo), hi); }
    public static float clamp(float v, float lo, float hi) { return v < lo ? lo : Math.min(v, hi); }
    public static double clamp(double v, double lo, double hi) { return v < lo ? lo : Math.min(v, hi); }
    public static float lerp(float d, float a, float b) { return a + d * (b - a); }
    public static double lerp(double d, double a, double b) { return a + d * (b - a); }
    public static float square(float v) { return v * v; }
    public static double square(double v) { return v * v; }
    public static double length(double x, double y) { return Math.sqrt(x * x + y * y); }
    public static int positiveCeilDiv(int a, int b) { return -Math.floorDiv(-a, b); }
    public static float wrapDegrees(float d) { float f = d % 360; return f >= 180 ? f - 360 : f < -180 ? f + 360 : f; }
    public static float rotLerp(float d, float a, float b) { return a + d * wrapDegrees(b - a); }
}
