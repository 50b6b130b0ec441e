// Stand-in for Minecraft's RecipeProvider: only what Buddy Mod calls; its Runner writes the recipes as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * The Runner writes every recipe and advancement it is given and never checks for a repeated
 * recipe id, which Minecraft rejects with an exception.
 */
public abstract class RecipeProvider {
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) { this.output = output; }

    protected abstract void buildRecipes();

    public ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return new ShapedRecipeBuilder(category, result, 1); }

    protected JsonObject has(ItemLike item) { return inventoryChanged(ShapedRecipeBuilder.id(item).toString()); }

    protected JsonObject has(TagKey<Item> tag) { return inventoryChanged("#" + tag.location()); }

    private static JsonObject inventoryChanged(String items) { return ShapedRecipeBuilder.json("{\"conditions\":{\"items\":[{\"items\":\"%s\"}]},\"trigger\":\"minecraft:inventory_changed\"}", items); }

    public abstract static class Runner implements DataProvider {
        private final PackOutput packOutput;
        private final CompletableFuture<HolderLookup.Provider> registries;

        protected Runner(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) { this.packOutput = packOutput; this.registries = registries; }

        @Override
        public final CompletableFuture<?> run(CachedOutput output) {
            return registries.thenCompose(provider -> {
                List<CompletableFuture<?>> saved = new ArrayList<>();
                createRecipeProvider(provider, (kind, id, json) -> saved.add(DataProvider.saveStable(output, json, packOutput.createPathProvider(PackOutput.Target.DATA_PACK, kind).json(id)))).buildRecipes();
                return CompletableFuture.allOf(saved.toArray(CompletableFuture[]::new));
            });
        }

        protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);
    }
}
