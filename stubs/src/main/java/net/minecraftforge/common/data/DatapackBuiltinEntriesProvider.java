// Stand-in for Forge's DatapackBuiltinEntriesProvider: writes the given mods' entries of the builder, gives the lookup with them.
package net.minecraftforge.common.data;

import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.PackOutput;
import net.minecraft.data.registries.RegistriesDatapackGenerator;

public class DatapackBuiltinEntriesProvider extends RegistriesDatapackGenerator {
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        super(output, registries.thenApply(datapackEntriesBuilder::build), modIds);
    }
    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() { return registries; }
}
