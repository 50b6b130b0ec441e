/*
 * Declares the mod's blocks through a Forge DeferredRegister under the "buddy_mod" namespace. Each
 * block is a supplier wrapped in a RegistryObject, so nothing is built until the register fires.
 * Blocks copy vanilla properties (lectern, fletching table, poppy, potted poppy) and then adjust
 * light or sound. Each potted variant resolves its plant from the earlier RegistryObject inside
 * its own supplier, so the plant must be declared and registered before its pot.
 */
package buddy.init;

import buddy.block.BuddyIncubatorBlock;
import buddy.block.BuddyResearchTableBlock;
import buddy.block.ParticleEmittingFlowerBlock;
import buddy.block.ParticleEmittingFlowerPotBlock;
import buddy.block.TrolloBlock;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BuddyBlocks {
    /**
     * Entries exist only after this register has handled its registration event, and calling get()
     * on any field below before then fails.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "buddy_mod");

    /**
     * Breaks instantly and has no collision and zero resistance, so it can be walked through and
     * destroyed by any hit or explosion. The string passed to BLOCKS.key must match the registered
     * name, here and in every entry below.
     */
    public static final RegistryObject<Block> TROLLO = BLOCKS.register("trollo", () -> new TrolloBlock(BlockBehaviour.Properties.of().setId(BLOCKS.key("trollo")).mapColor(MapColor.QUARTZ).instabreak().sound(SoundType.WOOL).explosionResistance(0.0F).noCollission().strength(0.0F)));
    /**
     * Light level is a constant 4 for every block state, while the incubator below uses 6.
     */
    public static final RegistryObject<Block> BUDDY_RESEARCH_TABLE = BLOCKS.register("buddy_research_table", () -> new BuddyResearchTableBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LECTERN).setId(BLOCKS.key("buddy_research_table")).lightLevel(blockState -> 4)));
    public static final RegistryObject<Block> BUDDY_INCUBATOR = BLOCKS.register("buddy_incubator", () -> new BuddyIncubatorBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.FLETCHING_TABLE).setId(BLOCKS.key("buddy_incubator")).lightLevel(blockState -> 6)));
    /**
     * A plain flower carrying the effect and duration handed to FlowerBlock. Only the physical
     * properties are copied from the poppy.
     */
    public static final RegistryObject<Block> BUDDY_HEARTFLOWER = BLOCKS.register("buddy_heartflower", () -> new FlowerBlock(MobEffects.POISON, 20, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY).setId(BLOCKS.key("buddy_heartflower"))));
    /**
     * BUDDY_HEARTFLOWER.get() runs only when this supplier runs, which works because the flower
     * was registered earlier in the same register.
     */
    public static final RegistryObject<Block> POTTED_BUDDY_HEARTFLOWER = BLOCKS.register("potted_buddy_heartflower", () -> new FlowerPotBlock(BUDDY_HEARTFLOWER.get(), BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_POPPY).setId(BLOCKS.key("potted_buddy_heartflower"))));
    public static final RegistryObject<Block> BUDDY_LIGHTFLOWER = BLOCKS.register("buddy_lightflower", () -> new ParticleEmittingFlowerBlock(MobEffects.NIGHT_VISION, 30, BuddyParticleTypes.LIGHTFLOWER, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY).setId(BLOCKS.key("buddy_lightflower")).lightLevel(blockState -> 8)));
    public static final RegistryObject<Block> POTTED_BUDDY_LIGHTFLOWER = BLOCKS.register("potted_buddy_lightflower", () -> new ParticleEmittingFlowerPotBlock(BUDDY_LIGHTFLOWER.get(), BuddyParticleTypes.LIGHTFLOWER, BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_POPPY).setId(BLOCKS.key("potted_buddy_lightflower")).lightLevel(blockState -> 8)));
    public static final RegistryObject<Block> BUDDY_SPIRALWAVE = BLOCKS.register("buddy_spiralwave", () -> new FlowerBlock(MobEffects.CONFUSION, 40, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY).setId(BLOCKS.key("buddy_spiralwave"))));
    public static final RegistryObject<Block> POTTED_BUDDY_SPIRALWAVE = BLOCKS.register("potted_buddy_spiralwave", () -> new FlowerPotBlock(BUDDY_SPIRALWAVE.get(), BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_POPPY).setId(BLOCKS.key("potted_buddy_spiralwave"))));
}
