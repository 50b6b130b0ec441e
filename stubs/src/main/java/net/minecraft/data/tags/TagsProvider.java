// Stand-in for Minecraft's TagsProvider (with Forge's constructor): writes each declared tag as JSON.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * The ExistingFileHelper is ignored and added keys are written unchecked; Minecraft fails the run
 * when a tag names an element missing from the registry.
 */
public abstract class TagsProvider<T> implements DataProvider {
    protected final Map<ResourceLocation, TagAppender<T>> builders = new LinkedHashMap<>();
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createRegistryTagsPathProvider(registryKey);
        this.registryKey = registryKey; this.lookupProvider = lookupProvider; this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) { return builders.computeIfAbsent(tag.location(), k -> new TagAppender<>()); }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return lookupProvider.thenCompose(provider -> {
            builders.clear();
            addTags(provider);
            return CompletableFuture.allOf(builders.entrySet().stream().map(e -> {
                JsonObject json = new JsonObject();
                json.add("values", e.getValue().values);
                return DataProvider.saveStable(output, json, pathProvider.json(e.getKey()));
            }).toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() { return "Tags for " + registryKey.location() + " mod id " + modId; }

    public static class TagAppender<T> {
        final JsonArray values = new JsonArray();

        @SafeVarargs
        public final TagAppender<T> add(ResourceKey<T>... keys) {
            for (ResourceKey<T> key : keys) values.add(key.location().toString());
            return this;
        }
    }
}
