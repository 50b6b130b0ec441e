// Stand-in for Forge's ForgeRegistry: entries by id, in registration order.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, Holder.Reference<V>> holders = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();
    ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }
    public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    /**
     * There is no frozen or duplicate-id check, so a repeated id replaces the earlier holder,
     * while Forge rejects such a registration.
     */
    public void register(ResourceLocation id, V value) { holders.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value)); ids.put(value, id); }
    public boolean containsKey(ResourceLocation id) { return holders.containsKey(id); }
    public ResourceLocation getKey(V value) { return ids.get(value); }
    public Collection<V> getValues() { return holders.values().stream().map(Holder::value).toList(); }
    public Optional<Holder.Reference<V>> getDelegate(ResourceLocation id) { return Optional.ofNullable(holders.get(id)); }
    public Holder.Reference<V> getDelegateOrThrow(ResourceLocation id) { return getDelegate(id).orElseThrow(() -> new IllegalStateException("Missing " + id + " in " + key.location())); }
}
