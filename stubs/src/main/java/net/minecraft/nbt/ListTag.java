// Stand-in for Minecraft's ListTag: only what Buddy Mod calls, plain behaviour.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed element types are allowed here; Minecraft's ListTag holds only one.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public byte getId() { return TAG_LIST; }
    public int getElementType() { return isEmpty() ? TAG_END : get(0).getId(); }
    public CompoundTag getCompound(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public float getFloat(int i) { return (float) getDouble(i); }
    public double getDouble(int i) { return i >= 0 && i < size() && get(i) instanceof NumericTag n ? n.getAsDouble() : 0; }
    @Override public ListTag copy() { ListTag l = new ListTag(); forEach(t -> l.add(t.copy())); return l; }
}
