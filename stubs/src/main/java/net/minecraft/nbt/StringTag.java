// Stand-in for Minecraft's StringTag: only what Buddy Mod calls, plain behaviour.
package net.minecraft.nbt;

import java.util.Objects;

public record StringTag(String getAsString) implements Tag {
    public StringTag { Objects.requireNonNull(getAsString); }
    public static StringTag valueOf(String value) { return new StringTag(value); }
    @Override public byte getId() { return TAG_STRING; }
    @Override public Tag copy() { return this; }
    @Override public String toString() { return '"' + getAsString + '"'; }
}
