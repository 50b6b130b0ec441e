// Stand-in for Minecraft's Util: only what Buddy Mod calls, plain behaviour.
package net.minecraft;

public final class Util {
    public static long getMillis() { return System.nanoTime() / 1000000L; }
}
