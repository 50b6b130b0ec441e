// Stand-in for Minecraft's IntTag: only what Buddy Mod calls, plain behaviour.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private IntTag(int v) { super(v, TAG_INT); }
    public static IntTag valueOf(int v) { return new IntTag(v); }
}
