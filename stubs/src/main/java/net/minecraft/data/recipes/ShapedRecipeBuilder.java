// Stand-in for Minecraft's ShapedRecipeBuilder: builds the recipe JSON and its unlocking advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * save writes whatever was given without checks; Minecraft throws when no unlocking criterion is
 * set or when pattern symbols and key entries do not match.
 */
public class ShapedRecipeBuilder {
    private final RecipeCategory category;
    private final ItemLike result;
    private final int count;
    private final JsonArray pattern = new JsonArray();
    private final JsonObject key = new JsonObject(), criteria = new JsonObject();

    ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) { this.category = category; this.result = result; this.count = count; }

    static ResourceLocation id(ItemLike item) { return item.asItem().builtInRegistryHolder().key().location(); }

    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) { key.addProperty(symbol.toString(), "#" + tag.location()); return this; }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) { key.addProperty(symbol.toString(), id(item).toString()); return this; }

    public ShapedRecipeBuilder pattern(String row) { pattern.add(row); return this; }

    public ShapedRecipeBuilder unlockedBy(String name, JsonObject criterion) { criteria.add(name, criterion); return this; }

    public void save(RecipeOutput output) {
        ResourceLocation id = id(result);
        String book = switch (category) { case BUILDING_BLOCKS -> "building"; case TOOLS, COMBAT -> "equipment"; case REDSTONE -> "redstone"; default -> "misc"; };
        JsonObject recipe = json("{\"type\":\"minecraft:crafting_shaped\",\"category\":\"%s\",\"result\":{\"count\":%d,\"id\":\"%s\"}}", book, count, id);
        recipe.add("key", key);
        recipe.add("pattern", pattern);
        output.accept("recipe", id, recipe);
        JsonObject advancement = json("{\"parent\":\"minecraft:recipes/root\",\"criteria\":{\"has_the_recipe\":{\"conditions\":{\"recipe\":\"%s\"},\"trigger\":\"minecraft:recipe_unlocked\"}},\"rewards\":{\"recipes\":[\"%1$s\"]}}", id);
        JsonArray requirement = new JsonArray();
        requirement.add("has_the_recipe");
        criteria.entrySet().forEach(e -> { advancement.getAsJsonObject("criteria").add(e.getKey(), e.getValue()); requirement.add(e.getKey()); });
        JsonArray requirements = new JsonArray();
        requirements.add(requirement);
        advancement.add("requirements", requirements);
        output.accept("advancement/recipes/" + category.getFolderName(), id, advancement);
    }

    static JsonObject json(String format, Object... args) { return JsonParser.parseString(format.formatted(args)).getAsJsonObject(); }
}
