// Stand-in for Minecraft's DoubleTag: only what Buddy Mod calls, plain behaviour.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private DoubleTag(double v) { super(v, TAG_DOUBLE); }
    public static DoubleTag valueOf(double v) { return new DoubleTag(v); }
}
