// Stand-in for Forge's RegistryObject: filled when its DeferredRegister sees the RegisterEvent.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds a key and a value bound once registration runs; get throws until then.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<T> key;
    private T value;
    RegistryObject(ResourceKey<T> key) { this.key = key; }
    void bind(T value) { this.value = value; }
    public T get() { if (value == null) throw new NullPointerException("Registry Object not present: " + key.location()); return value; }
    public boolean isPresent() { return value != null; }
    public ResourceKey<T> getKey() { return key; }
    public ResourceLocation getId() { return key.location(); }
    public Stream<T> stream() { return isPresent() ? Stream.of(value) : Stream.empty(); }
}
