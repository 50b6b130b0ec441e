// Stand-in for Forge's IForgeRegistry: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    boolean containsKey(ResourceLocation key);
    ResourceLocation getKey(V value);
    Collection<V> getValues();
}
