// Stand-in for Minecraft's RegistryAccess: only what Buddy Mod calls, plain behaviour.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    Frozen EMPTY = new ImmutableRegistryAccess(List.of());
    @Override <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key);
    @Override default <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) { return this.<E>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key)); }

    interface Frozen extends RegistryAccess {}

    class ImmutableRegistryAccess implements Frozen {
        private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();
        public ImmutableRegistryAccess(List<? extends Registry<?>> registries) { registries.forEach(this::add); }
        public void add(Registry<?> registry) { registries.put(registry.key(), registry); }
        @Override public Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys() { return registries.values().stream().map(Registry::key); }
        @SuppressWarnings("unchecked")
        @Override public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key) { return Optional.ofNullable((Registry<E>) registries.get(key)); }
    }
}
