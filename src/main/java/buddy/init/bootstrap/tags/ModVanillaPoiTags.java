/*
 * Makes the mod's two point-of-interest types acquirable job sites by adding their keys to the
 * vanilla tag, which is written under the minecraft namespace.
 */
package buddy.init.bootstrap.tags;

import buddy.init.BuddyPoiTypes;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.PoiTypeTags;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModVanillaPoiTags extends TagsProvider<PoiType> {
	public ModVanillaPoiTags(PackOutput pack, CompletableFuture<HolderLookup.Provider> registries, ExistingFileHelper fileHelper) {
		super(pack, Registries.POINT_OF_INTEREST_TYPE, registries, "minecraft", fileHelper);
	}

	@Override
	protected void addTags(HolderLookup.Provider provider) {
		// getKey() supplies the resource key each tag entry needs. Villagers find job sites
		// through this tag, so a type left out cannot be claimed as a workstation.
		this.tag(PoiTypeTags.ACQUIRABLE_JOB_SITE)
				.add(BuddyPoiTypes.BUDDY_RESEARCHER.getKey(), BuddyPoiTypes.BUDDY_CULTIVATOR.getKey());
	}
}
