// Stand-in for Minecraft's MappedRegistry: only what Buddy Mod calls, plain behaviour.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * register replaces an entry with an existing id, where Minecraft rejects duplicate keys and
 * registration after freezing.
 */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public Holder.Reference<T> register(ResourceKey<T> id, T value) { Holder.Reference<T> h = new Holder.Reference<>(id, value); byId.put(id.location(), h); return h; }
    @Override public ResourceKey<? extends Registry<T>> key() { return key; }
    @Override public T getValue(ResourceLocation id) { Holder.Reference<T> h = byId.get(id); return h == null ? null : h.value(); }
    @Override public Optional<Holder.Reference<T>> get(ResourceKey<T> id) { return Optional.ofNullable(byId.get(id.location())); }
    @Override public Stream<Holder.Reference<T>> listElements() { return byId.values().stream(); }
}
