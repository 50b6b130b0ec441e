// Stand-in for Minecraft's IntArrayTag: only what Buddy Mod calls, plain behaviour.
package net.minecraft.nbt;

import java.util.Arrays;

public record IntArrayTag(int[] getAsIntArray) implements Tag {
    @Override public byte getId() { return TAG_INT_ARRAY; }
    @Override public Tag copy() { return new IntArrayTag(getAsIntArray.clone()); }
    @Override public String toString() { return Arrays.toString(getAsIntArray); }
}
