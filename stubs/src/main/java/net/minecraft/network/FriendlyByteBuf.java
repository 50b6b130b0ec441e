// Stand-in for Minecraft's FriendlyByteBuf: only what Buddy Mod calls, plain behaviour.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.network.codec.StreamDecoder;
import net.minecraft.network.codec.StreamEncoder;
import net.minecraft.resources.ResourceLocation;

/**
 * Strings carry no length limit and varints no byte limit here; Minecraft rejects strings over
 * 32767 characters and varints longer than five bytes.
 */
public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int readerIndex, writerIndex;
    private FriendlyByteBuf writeByte(int b) { if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2); data[writerIndex++] = (byte) b; return this; }
    private byte readByte() { if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("No readable bytes left"); return data[readerIndex++]; }
    public FriendlyByteBuf writeInt(int v) { return writeByte(v >> 24).writeByte(v >> 16).writeByte(v >> 8).writeByte(v); }
    public int readInt() { return (readByte() & 255) << 24 | (readByte() & 255) << 16 | (readByte() & 255) << 8 | readByte() & 255; }
    private FriendlyByteBuf writeVarInt(int v) { while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; } return writeByte(v); }
    private int readVarInt() { int v = 0, shift = 0; byte b; do { b = readByte(); v |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0); return v; }
    public FriendlyByteBuf writeUtf(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); writeVarInt(b.length); for (byte x : b) writeByte(x); return this; }
    public String readUtf() { byte[] b = new byte[readVarInt()]; for (int i = 0; i < b.length; i++) b[i] = readByte(); return new String(b, StandardCharsets.UTF_8); }
    public FriendlyByteBuf writeResourceLocation(ResourceLocation id) { return writeUtf(id.toString()); }
    public ResourceLocation readResourceLocation() { return ResourceLocation.parse(readUtf()); }
    public <T> void writeCollection(Collection<T> c, StreamEncoder<? super FriendlyByteBuf, T> encoder) { writeVarInt(c.size()); for (T t : c) encoder.encode(this, t); }
    public <T> List<T> readList(StreamDecoder<? super FriendlyByteBuf, T> decoder) { int n = readVarInt(); List<T> l = new ArrayList<>(n); for (int i = 0; i < n; i++) l.add(decoder.decode(this)); return l; }
}
