// Stand-in for Minecraft's NumericTag: only what Buddy Mod calls, plain behaviour.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final Number value;
    private final byte id;
    NumericTag(Number value, int id) { this.value = value; this.id = (byte) id; }
    @Override public byte getId() { return id; }
    @Override public Tag copy() { return this; }
    public int getAsInt() { return value.intValue(); }
    public float getAsFloat() { return value.floatValue(); }
    public double getAsDouble() { return value.doubleValue(); }
    @Override public String getAsString() { return value.toString(); }
    /**
     * Bare number here; Minecraft adds SNBT suffixes like 1.5f or 1b.
     */
    @Override public String toString() { return value.toString(); }
}
