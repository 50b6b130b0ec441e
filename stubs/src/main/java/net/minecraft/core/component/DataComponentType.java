// Stand-in for Minecraft's DataComponentType: only what Buddy Mod calls, plain behaviour.
package net.minecraft.core.component;

public final class DataComponentType<T> {}
