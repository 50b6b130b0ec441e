// Stand-in for Minecraft's FloatTag: only what Buddy Mod calls, plain behaviour.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private FloatTag(float v) { super(v, TAG_FLOAT); }
    public static FloatTag valueOf(float v) { return new FloatTag(v); }
}
