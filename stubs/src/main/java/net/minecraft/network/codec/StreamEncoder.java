// Stand-in for Minecraft's StreamEncoder: only what Buddy Mod calls, plain behaviour.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamEncoder<O, T> {
    void encode(O buffer, T value);
}
