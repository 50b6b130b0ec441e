/*
 * Generates block loot tables: six blocks drop themselves, and the three potted flowers drop their
 * pot contents through dropPottedContents. getKnownBlocks tells the parent which blocks must have
 * a table. Any block in BuddyBlocks.BLOCKS that generate does not cover makes data generation
 * fail.
 */
package buddy.init.bootstrap.loot_table;

import buddy.init.BuddyBlocks;

import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockLoot extends BlockLootSubProvider {
	/**
	 * Empty, so no item gets the parent's explosion-resistant handling.
	 */
	private static final Set<Item> EXPLOSION_RESISTANT = Set.of();

	public ModBlockLoot(HolderLookup.Provider registries) {
		super(EXPLOSION_RESISTANT, FeatureFlags.REGISTRY.allFlags(), registries);
	}

	@Override
	protected void generate() {
		this.dropSelf(BuddyBlocks.TROLLO.get());
		this.dropSelf(BuddyBlocks.BUDDY_RESEARCH_TABLE.get());
		this.dropSelf(BuddyBlocks.BUDDY_INCUBATOR.get());
		this.dropSelf(BuddyBlocks.BUDDY_HEARTFLOWER.get());
		this.dropSelf(BuddyBlocks.BUDDY_LIGHTFLOWER.get());
		this.dropSelf(BuddyBlocks.BUDDY_SPIRALWAVE.get());
		this.dropPottedContents(BuddyBlocks.POTTED_BUDDY_HEARTFLOWER.get());
		this.dropPottedContents(BuddyBlocks.POTTED_BUDDY_LIGHTFLOWER.get());
		this.dropPottedContents(BuddyBlocks.POTTED_BUDDY_SPIRALWAVE.get());
	}

	@Override
	protected Iterable<Block> getKnownBlocks() {
		// flatMap(RegistryObject::stream) skips entries with no object present. The iterator
		// method reference turns the stream into an Iterable that can be walked only once.
		return BuddyBlocks.BLOCKS.getEntries().stream().flatMap(RegistryObject::stream)::iterator;
	}
}
