// Stand-in for Forge's DeferredRegister: creates its entries when the RegisterEvent of its registry is posted.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * On its registry's RegisterEvent, calls each supplier in insertion order, registers the value and
 * binds its RegistryObject.
 */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) { this.registryKey = registryKey; this.modid = modid; }
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry.getRegistryKey(), modid); }
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(key, modid); }
    public ResourceKey<T> key(String name) { return ResourceKey.create(registryKey, ResourceLocation.fromNamespaceAndPath(modid, name)); }
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> ro = new RegistryObject<>((ResourceKey<I>) key(name));
        // Forge throws on duplicate names or late calls; this stub checks neither.
        entries.put((RegistryObject<T>) ro, supplier);
        return ro;
    }
    public void register(IEventBus bus) { bus.addListener(this::onRegister); }
    private void onRegister(RegisterEvent event) {
        if (!event.getRegistryKey().equals(registryKey)) return;
        ForgeRegistry<T> registry = RegistryManager.FROZEN.getRegistry(registryKey);
        entries.forEach((ro, supplier) -> { T value = supplier.get(); registry.register(ro.getId(), value); ro.bind(value); });
    }
    public Collection<RegistryObject<T>> getEntries() { return Collections.unmodifiableCollection(entries.keySet()); }
}
