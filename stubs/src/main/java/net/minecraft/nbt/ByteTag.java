// Stand-in for Minecraft's ByteTag: only what Buddy Mod calls, plain behaviour.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private ByteTag(byte v) { super(v, TAG_BYTE); }
    public static ByteTag valueOf(byte v) { return new ByteTag(v); }
}
