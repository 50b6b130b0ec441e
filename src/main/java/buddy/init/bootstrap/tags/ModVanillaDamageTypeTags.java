/*
 * Adds the mod's damage types to vanilla damage-type tags under the minecraft namespace. It refers
 * to keys from BuddyDamageTypes, so those types must also be registered by that class's bootstrap
 * for the tags to resolve.
 */
package buddy.init.bootstrap.tags;

import buddy.init.bootstrap.damage_type.BuddyDamageTypes;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageType;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModVanillaDamageTypeTags extends TagsProvider<DamageType> {
	public ModVanillaDamageTypeTags(PackOutput pack, CompletableFuture<HolderLookup.Provider> registries, ExistingFileHelper fileHelper) {
		super(pack, Registries.DAMAGE_TYPE, registries, "minecraft", fileHelper);
	}

	@Override
	protected void addTags(HolderLookup.Provider provider) {
		// Shoot and death-ray hits bypass the hurt cooldown, so hits that come in quick succession
		// are not cancelled by the invulnerability window.
		this.tag(DamageTypeTags.BYPASSES_COOLDOWN)
				.add(BuddyDamageTypes.SHOOT, BuddyDamageTypes.DEATH_RAY);
		// Death ray also counts as explosion damage, so explosion checks such as blast protection
		// apply to it.
		this.tag(DamageTypeTags.IS_EXPLOSION)
				.add(BuddyDamageTypes.DEATH_RAY);
	}
}
