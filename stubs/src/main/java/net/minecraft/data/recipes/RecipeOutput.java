// Stand-in for Minecraft's RecipeOutput: takes the JSON of a recipe and of its unlocking advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface RecipeOutput {
    void accept(String kind, ResourceLocation id, JsonObject json);
}
