/*
 * Adds the mod's blocks to vanilla block tags. Passing "minecraft" as the namespace writes the
 * entries into minecraft tag files, so they join the existing vanilla tags rather than making new
 * mod tags.
 */
package buddy.init.bootstrap.tags;

import buddy.init.BuddyBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModVanillaBlockTags extends BlockTagsProvider {
	public ModVanillaBlockTags(PackOutput pack, CompletableFuture<HolderLookup.Provider> registries, @Nullable ExistingFileHelper fileHelper) {
		super(pack, registries, "minecraft", fileHelper);
	}

	@Override
	protected void addTags(HolderLookup.Provider provider) {
		// Putting the research table and incubator in this tag makes an axe the proper tool for
		// breaking them.
		this.tag(BlockTags.MINEABLE_WITH_AXE)
				.add(BuddyBlocks.BUDDY_RESEARCH_TABLE.get(), BuddyBlocks.BUDDY_INCUBATOR.get());
		this.tag(BlockTags.FLOWERS)
				.add(BuddyBlocks.BUDDY_HEARTFLOWER.get(), BuddyBlocks.BUDDY_LIGHTFLOWER.get(), BuddyBlocks.BUDDY_SPIRALWAVE.get());
		// The potted variants go in flower_pots, apart from the three plain flowers tagged above.
		this.tag(BlockTags.FLOWER_POTS)
				.add(BuddyBlocks.POTTED_BUDDY_HEARTFLOWER.get(), BuddyBlocks.POTTED_BUDDY_LIGHTFLOWER.get(), BuddyBlocks.POTTED_BUDDY_SPIRALWAVE.get());
	}
}
