// Stand-in for Minecraft's StreamDecoder: only what Buddy Mod calls, plain behaviour.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamDecoder<I, T> {
    T decode(I buffer);
}
