// Stand-in for Minecraft's Tag: only what Buddy Mod calls, plain behaviour.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
    int TAG_END = 0, TAG_BYTE = 1, TAG_INT = 3, TAG_FLOAT = 5, TAG_DOUBLE = 6, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_INT_ARRAY = 11;
    byte getId();
    Tag copy();
    default String getAsString() { return toString(); }
}
