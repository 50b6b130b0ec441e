// Stand-in for Minecraft's EntityDataSerializer: only what Buddy Mod calls, plain behaviour.
package net.minecraft.network.syncher;

@FunctionalInterface
public interface EntityDataSerializer<T> {
    T copy(T value);
}
