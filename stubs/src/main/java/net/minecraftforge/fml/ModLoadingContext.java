// Stand-in for Forge's ModLoadingContext: keeps the registered configs and extension points.
package net.minecraftforge.fml;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();
    /**
     * This only stores the spec in the map, while Forge also creates and loads a config file for
     * it.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }
    public Map<ModConfig.Type, ForgeConfigSpec> getConfigs() { return configs; }
    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { extensionPoints.put(point, extension); }
    public <T> Optional<T> getExtensionPoint(Class<T> point) { return Optional.ofNullable(extensionPoints.get(point)).map(s -> point.cast(s.get())); }
}
