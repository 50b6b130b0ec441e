// Stand-in for Minecraft's Registry: only what Buddy Mod calls, plain behaviour.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends HolderLookup.RegistryLookup<T> {
    @Override ResourceKey<? extends Registry<T>> key();
    T getValue(ResourceLocation id);
}
