// Stand-in for Minecraft's RegistrySetBuilder: runs the added bootstraps into plain registries over a lookup's.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<Function<HolderLookup.Provider, Registry<?>>> entries = new ArrayList<>();
    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(base -> {
            MappedRegistry<T> registry = new MappedRegistry<>(key);
            base.lookup(key).ifPresent(lookup -> lookup.listElements().forEach(h -> registry.register(h.key(), h.value())));
            bootstrap.run(registry::register);
            return registry;
        });
        return this;
    }
    public HolderLookup.Provider build(HolderLookup.Provider base) {
        RegistryAccess.ImmutableRegistryAccess access = new RegistryAccess.ImmutableRegistryAccess(List.of());
        base.listRegistryKeys().forEach(key -> access.add((Registry<?>) base.lookupOrThrow(key)));
        entries.forEach(entry -> access.add(entry.apply(base)));
        return access;
    }
    public interface RegistryBootstrap<T> { void run(BootstrapContext<T> context); }
}
