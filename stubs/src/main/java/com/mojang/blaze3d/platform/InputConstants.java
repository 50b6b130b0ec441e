// Stand-in for Mojang's InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    /**
     * Key keeps only the number, unlike Mojang's, which also records whether it is a key code or a
     * scan code.
     */
    public static Key getKey(int keyCode, int scanCode) { return new Key(keyCode == -1 ? scanCode : keyCode); }
    public record Key(int getValue) {}
}
