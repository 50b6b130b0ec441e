// Stand-in for Minecraft's RegistriesDatapackGenerator (with Forge's mod ids): writes the mods' registry entries as JSON.
package net.minecraft.data.registries;

import com.google.gson.JsonObject;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.damagesource.DamageType;

/**
 * Only damage types are written, with just exhaustion, message id and scaling; Minecraft encodes
 * every datapack registry entry of the listed mods through its codec.
 */
public class RegistriesDatapackGenerator implements DataProvider {
    private final PackOutput output;
    protected final CompletableFuture<HolderLookup.Provider> registries;
    private final Set<String> modIds;

    public RegistriesDatapackGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, Set<String> modIds) {
        this.output = output; this.registries = registries; this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenCompose(provider -> CompletableFuture.allOf(provider.listRegistryKeys().flatMap(key -> {
            PackOutput.PathProvider paths = output.createRegistryElementsPathProvider(key);
            return provider.lookupOrThrow(key).listElements().filter(e -> e.value() instanceof DamageType && modIds.contains(e.key().location().getNamespace()))
                    .map(e -> DataProvider.saveStable(cache, encode((DamageType) e.value()), paths.json(e.key().location())));
        }).toArray(CompletableFuture[]::new)));
    }

    private static JsonObject encode(DamageType type) {
        JsonObject json = new JsonObject();
        json.addProperty("exhaustion", type.exhaustion());
        json.addProperty("message_id", type.msgId());
        json.addProperty("scaling", type.scaling().name().toLowerCase(Locale.ROOT));
        return json;
    }

    @Override
    public String getName() { return "Registries"; }
}
