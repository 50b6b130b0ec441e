/*
 * Generates two shaped crafting recipes through the recipe data provider. The nested Runner is
 * what a data generator registers. It names the provider, and for each run createRecipeProvider
 * builds a ModRecipes with the registry lookup and output. buildRecipes then saves every recipe to
 * that output.
 */
package buddy.init.bootstrap.recipe;

import buddy.init.BuddyItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;

public class ModRecipes extends RecipeProvider {
	public ModRecipes(HolderLookup.Provider registries, RecipeOutput recipeOutput) {
		super(registries, recipeOutput);
	}

	@Override
	protected void buildRecipes() {
		// Rows are two wide and a space leaves its slot empty: writable book and book on top, item
		// frame and lectern in the middle, flower pot bottom right. The recipe unlocks once the
		// player holds any plank.
		this.shaped(RecipeCategory.DECORATIONS, BuddyItems.BUDDY_RESEARCH_TABLE.get())
				.define('0', Items.BOOK)
				.define('1', Items.LECTERN)
				.define('2', Items.WRITABLE_BOOK)
				.define('3', Items.FLOWER_POT)
				.define('4', Items.ITEM_FRAME)
				.pattern("20")
				.pattern("41")
				.pattern(" 3")
				.unlockedBy("has_planks", this.has(ItemTags.PLANKS))
				.save(this.output);
		// A three-by-three grid: log, glass, log on top, where '2' accepts any item in the logs
		// tag; shroomlight, hay block, shroomlight in the middle; three cobblestone below.
		this.shaped(RecipeCategory.DECORATIONS, BuddyItems.BUDDY_INCUBATOR.get())
				.define('0', Items.COBBLESTONE)
				.define('1', Items.SHROOMLIGHT)
				.define('2', ItemTags.LOGS)
				.define('3', Items.GLASS)
				.define('4', Items.HAY_BLOCK)
				.pattern("232")
				.pattern("141")
				.pattern("000")
				.unlockedBy("has_cobblestone", this.has(Items.COBBLESTONE))
				.save(this.output);
	}

	public static class Runner extends RecipeProvider.Runner {
		public Runner(PackOutput pack, CompletableFuture<HolderLookup.Provider> registries) {
			super(pack, registries);
		}

		@Override
		public String getName() {
			// The simple class name serves as the provider's name.
			return ModRecipes.class.getSimpleName();
		}

		@Override
		protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
			return new ModRecipes(registries, output);
		}
	}
}
