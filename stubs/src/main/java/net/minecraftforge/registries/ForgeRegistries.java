// Stand-in for Forge's ForgeRegistries: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Fetches each registry from the single FROZEN manager when the class loads, so DeferredRegister
 * fills these same instances.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = RegistryManager.FROZEN.getRegistry(Registries.SOUND_EVENT);
    public static final IForgeRegistry<Block> BLOCKS = RegistryManager.FROZEN.getRegistry(Registries.BLOCK);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = RegistryManager.FROZEN.getRegistry(Registries.ENTITY_TYPE);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = RegistryManager.FROZEN.getRegistry(Registries.PARTICLE_TYPE);
    public static final IForgeRegistry<Item> ITEMS = RegistryManager.FROZEN.getRegistry(Registries.ITEM);
    public static final IForgeRegistry<PoiType> POI_TYPES = RegistryManager.FROZEN.getRegistry(Registries.POINT_OF_INTEREST_TYPE);
    public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = RegistryManager.FROZEN.getRegistry(Registries.VILLAGER_PROFESSION);
}
