/*
 * Tests the mod's blocks, items, creative tabs, villager professions, village pools and the Lumpi
 * on the shared server level, plus the lightflower on the client level. The helpers place items as
 * the shared player would, script the booleans a random source returns, build creative tab
 * contents and read tooltip lines. The use helper restores the player's hand and yaw and removes
 * the block it placed, so several tests can reuse the same spots.
 */
package buddy.block;

import static buddy.init.BuddyCreativeTabs.*;
import static buddy.init.BuddyItems.*;
import static buddy.init.BuddyVillagerProfessions.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static net.minecraft.world.level.block.HorizontalDirectionalBlock.FACING;
import static org.junit.jupiter.api.Assertions.*;

import buddy.LoadedMod;
import buddy.entity.LumpiEntity;
import buddy.entity.projectile.LumpiSpitEntity;
import buddy.init.*;
import buddy.item.*;
import buddy.mixin.StructureTemplatePoolAccess;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.ProcessorLists;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.pools.*;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.Test;

class BlocksItemsLumpiTest {
    static final ServerLevel LEVEL = LoadedMod.level();

    /**
     * Uses the item on the top face of (x, 70, x) with the player at yaw 180, facing north. It
     * returns the block state left at that position, or, if that is air, the first non-player
     * entity in the block space above it. get(0) throws if nothing is there.
     */
    static Object use(Item item, int x) {
        BlockPos pos = new BlockPos(x, 70, x);
        ServerPlayer p = LoadedMod.player();
        ItemStack held = p.getMainHandItem();
        float yRot = p.getYRot();
        p.setYRot(180);
        p.setItemInHand(MAIN_HAND, new ItemStack(item));
        item.useOn(new UseOnContext(p, MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false)));
        p.setItemInHand(MAIN_HAND, held);
        p.setYRot(yRot);
        BlockState state = LEVEL.getBlockState(pos);
        LEVEL.removeBlock(pos, false);
        return state.isAir() ? LEVEL.getEntities(p, new AABB(x, 71, x, x + 1, 72, x + 1)).get(0) : state;
    }

    /**
     * A random source whose nextBoolean replays the given values in order. Other draws fall
     * through to java.util.Random, and asking for more booleans than were given throws.
     */
    static RandomSource random(boolean... b) {
        return new RandomSource.Simple(new Random() {
            int i;
            @Override public boolean nextBoolean() { return b[i++]; }
        });
    }

    static List<Item> items(RegistryObject<CreativeModeTab> tab) {
        // Contents must be built before getDisplayItems returns them, and the parameters pass in
        // the level's registry access.
        tab.get().buildContents(new CreativeModeTab.ItemDisplayParameters(null, false, LEVEL.registryAccess()));
        return tab.get().getDisplayItems().stream().map(ItemStack::getItem).toList();
    }

    static String tooltip(Item item) {
        // Index 1 is the line after the item name, which is where the description is expected.
        return new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).get(1).getString();
    }

    @Test
    void placingAndTickingBlocks() {
        BlockPos pos = new BlockPos(40, 70, 40);
        BlockState table = (BlockState) use(BUDDY_RESEARCH_TABLE.get(), 40);
        // The placer faces north, so SOUTH means the table faces back towards the player.
        assertEquals(Direction.SOUTH, table.getValue(FACING));
        assertFalse(table.isPathfindable(PathComputationType.LAND));
        assertEquals(Direction.SOUTH, ((BlockState) use(BUDDY_INCUBATOR.get(), 40)).getValue(FACING));
        assertTrue(((BlockState) use(TROLLO.get(), 40)).is(BuddyBlocks.TROLLO.get()));
        // Counts flower pots whose id is the potted plant's id with potted_ inserted after the
        // namespace, such as buddy_mod:potted_buddy_spiralwave for buddy_mod:buddy_spiralwave.
        // Exactly three are expected.
        assertEquals(3, ForgeRegistries.BLOCKS.getValues().stream().filter(b -> b instanceof FlowerPotBlock pot && b.toString().equals(pot.getPotted().toString().replace(":", ":potted_"))).count());
        Level client = LoadedMod.client().level;
        for (Block block : List.of(BuddyBlocks.BUDDY_LIGHTFLOWER.get(), BuddyBlocks.POTTED_BUDDY_LIGHTFLOWER.get())) {
            BlockState state = block.defaultBlockState();
            assertEquals(8, block.getLightEmission(state, client, pos));
            int before = client.particles.size();
            // Each animateTick with its scripted booleans is expected to add exactly one particle,
            // two in total.
            block.animateTick(state, client, pos, random(true));
            block.animateTick(state, client, pos, random(false, true, false, true));
            List<Level.Particle> added = client.particles.subList(before, client.particles.size());
            assertEquals(2, added.size());
            assertSame(BuddyParticleTypes.LIGHTFLOWER.get(), added.get(0).type());
            // The second particle's y must be within 0.07 of 70.5, the middle height of the block
            // at y 70.
            assertEquals(70.5, added.get(1).y(), 0.07);
            // Clearing the sublist removes these particles from the client's record, so the potted
            // block starts from the same count.
            added.clear();
        }
    }

    @Test
    void tableShapePerFacing() {
        for (Direction facing : FACING.getPossibleValues()) {
            BlockState state = BuddyBlocks.BUDDY_RESEARCH_TABLE.get().defaultBlockState().setValue(FACING, facing);
            AABB top = state.getShape(null, null).toAabbs().stream().max(Comparator.comparingDouble(b -> b.maxY)).orElseThrow();
            // The highest box is the tabletop, expected to be centred at height 15.5/16 and
            // shifted 5.5/16 against the facing. For SOUTH (stepZ 1) the centre is (0.5, 0.96875,
            // 0.15625).
            assertEquals(new Vec3(0.5 - facing.getStepX() * 5.5 / 16, 15.5 / 16, 0.5 - facing.getStepZ() * 5.5 / 16).distanceTo(top.getCenter()), 0, 1e-9);
            // The collision shape reaches exactly one block high for every facing.
            assertEquals(1.0, state.getCollisionShape(null, null).bounds().maxY, 1e-9);
        }
    }

    @Test
    void villagersTakeTheirJobSites() {
        ForgeRegistry<PoiType> pois = RegistryManager.FROZEN.getRegistry(Registries.POINT_OF_INTEREST_TYPE);
        List<VillagerProfession> jobs = List.of(BUDDY_RESEARCHER.get(), BUDDY_CULTIVATOR.get());
        List<Block> blocks = List.of(BuddyBlocks.BUDDY_RESEARCH_TABLE.get(), BuddyBlocks.BUDDY_INCUBATOR.get());
        // Each state of a job block must belong to exactly one POI type, which its own profession
        // can acquire and hold and the other profession cannot acquire. Index i pairs the
        // researcher with the table and the cultivator with the incubator.
        for (int i = 0; i < 2; i++) for (BlockState state : blocks.get(i).getStateDefinition().getPossibleStates()) {
            List<PoiType> found = pois.getValues().stream().filter(t -> t.is(state)).toList();
            Holder<PoiType> site = pois.getDelegateOrThrow(pois.getKey(found.get(0)));
            assertEquals(1, found.size());
            assertTrue(jobs.get(i).acquirableJobSite().test(site) && jobs.get(i).heldJobSite().test(site) && !jobs.get(1 - i).acquirableJobSite().test(site));
        }
    }

    @Test
    void professionTradesPerLevel() {
        List<Object> trades = new ArrayList<>();
        for (RegistryObject<VillagerProfession> profession : List.of(BUDDY_RESEARCHER, BUDDY_CULTIVATOR)) {
            var levels = LoadedMod.LOADER.trades.get(profession.get());
            // Collects the trade counts for levels 1 to 5, then the result of the first level-5
            // trade, once for each profession, in the order of the expected string.
            for (int level = 1; level <= 5; level++) trades.add(levels.get(level).size());
            trades.add(levels.get(5).get(0).getOffer(null, null).getResult());
        }
        assertEquals("[3, 3, 3, 4, 3, 1 buddy_mod:death_ray_ability_item, 2, 2, 2, 2, 2, 1 buddy_mod:lumpi_of_steel_spawn_egg]", trades.toString());
    }

    @Test
    void researchCentresJoinTheVillagePools() {
        List<String> villages = List.of("plains", "desert", "savanna", "snowy", "taiga");
        Registry<StructureTemplatePool> pools = LEVEL.registryAccess().lookupOrThrow(Registries.TEMPLATE_POOL);
        List<StructureTemplatePoolAccess> access = villages.stream().map(v -> (StructureTemplatePoolAccess) pools.getValue(ResourceLocation.withDefaultNamespace("village/" + v + "/houses"))).toList();
        var plains = access.get(0).getRawTemplates();
        var desert = access.get(1).getRawTemplates();
        // The plains list is swapped for an immutable copy before the reload, while desert keeps
        // its original list object.
        access.get(0).setRawTemplates(List.copyOf(plains));
        StandInLoader.reload(LoadedMod.LOADER.serverListeners);
        // After the reload, plains holds a new ArrayList and desert still holds the very same
        // list, so only the immutable list was replaced.
        assertTrue(access.get(0).getRawTemplates() instanceof ArrayList && access.get(0).getRawTemplates() != plains && access.get(1).getRawTemplates() == desert);
        for (int i = 0; i < 5; i++) {
            StructureTemplatePoolAccess pool = access.get(i);
            assertEquals(1, pool.getRawTemplates().size());
            for (var pair : pool.getRawTemplates()) {
                SinglePoolElement element = (SinglePoolElement) pair.getFirst();
                assertEquals(8, pair.getSecond());
                // The weight of 8 shows up as eight copies of the element in the expanded template
                // list.
                assertEquals(8, Collections.frequency(pool.getTemplates(), element));
                assertEquals("Single[buddy_mod:village/houses/" + villages.get(i) + "_buddy_research_center]", element.toString());
                // Only plains (0) and taiga (4) use the 10 percent mossify processors; the other
                // pools' processor lists are empty.
                assertEquals(i == 0 || i == 4, element.getProcessors().is(ProcessorLists.MOSSIFY_10_PERCENT));
                assertTrue(i == 0 || i == 4 || element.getProcessors().value().list().isEmpty());
            }
        }
    }

    @Test
    void creativeTabsInOrder() {
        // tabsBefore chains the tabs: abilities come after the vanilla spawn eggs, buddies after
        // abilities, and OTHER after buddies.
        assertEquals("[[minecraft:spawn_eggs], [buddy_mod:abilities], [buddy_mod:buddies]]", List.of(ABILITIES.get().tabsBefore, BUDDIES.get().tabsBefore, OTHER.get().tabsBefore).toString());
        assertEquals(ABILITY_ITEMS.stream().map(RegistryObject::get).toList(), items(ABILITIES));
        assertEquals("[buddy_mod:alice_spawn_egg, buddy_mod:bob_spawn_egg]", items(BUDDIES).toString());
        assertEquals(11, items(OTHER).size());
        assertTrue(items(OTHER).contains(HOT_DOG.get()));
    }

    @Test
    void holdingAndUsingItems() {
        for (RegistryObject<BuddyAbilityItem> ability : ABILITY_ITEMS) {
            assertEquals(1, new ItemStack(ability.get()).getMaxStackSize());
            String key = "item.buddy_mod.description." + ability.getId().getPath(), line = tooltip(ability.get());
            // The line must be a real translation: equal to the translated key and not the raw
            // key, which is what a missing translation prints.
            assertTrue(line.equals(Component.translatable(key).getString()) && !line.equals(key), line);
        }
        for (Item gift : List.of(BUDDY_GIFT.get(), ABILITY_GIFT.get())) assertEquals("16 UNCOMMON", new ItemStack(gift).getMaxStackSize() + " " + new ItemStack(gift).getRarity());
        assertEquals(5, new ItemStack(HOT_DOG.get()).get(DataComponents.FOOD).nutrition());
        assertEquals("Heals a buddy fully", tooltip(BUDDY_HEARTFLOWER.get()));
        List<String> names = new ArrayList<>();
        for (RegistryObject<BuddySpawnEggItem> egg : BuddySpawnEggs.SPAWN_EGGS) {
            names.add(new ItemStack(egg.get()).getHoverName().getString());
            // Every egg spawns at x 60, so each buddy is discarded before the next egg is tested.
            Entity buddy = (Entity) use(egg.get(), 60);
            assertSame(egg.get().getType(null, null), buddy.getType());
            buddy.discard();
        }
        assertEquals("[Alice Spawn Egg, Bob Spawn Egg]", names.toString());
    }

    @Test
    void lumpiSpitsAtItsTarget() {
        LumpiEntity lumpi = (LumpiEntity) use(LUMPI_SPAWN_EGG.get(), 80);
        LumpiEntity steel = (LumpiEntity) use(LUMPI_OF_STEEL_SPAWN_EGG.get(), 82);
        assertArrayEquals(new double[] {0.5, 12, 6, 0.3, 100, 8}, new double[] {lumpi.getAttributeValue(MOVEMENT_SPEED), lumpi.getMaxHealth(), lumpi.getAttributeValue(ATTACK_DAMAGE),
                steel.getAttributeValue(MOVEMENT_SPEED), steel.getMaxHealth(), steel.getAttributeValue(ATTACK_DAMAGE)}, 1e-6);
        lumpi.setTarget(steel);
        int particles = LEVEL.particles.size();
        // Ticks entities until the first damage, for at most 400 ticks; 100 - 6 = 94 matches the
        // Lumpi's attack damage of 6.
        for (int tick = 0; tick < 400 && steel.getHealth() == 100; tick++) LEVEL.tickEntities();
        assertEquals(94, steel.getHealth());
        // The spit must credit its shooter as the attacker.
        assertSame(lumpi, steel.getLastHurtByMob());
        assertSame(BuddyParticleTypes.LUMPI_SPIT.get(), LEVEL.particles.get(particles).type());
        BlockPos glass = new BlockPos(80, 69, 80);
        // Glass at (80, 69, 80), under the spot where the Lumpi was spawned, should catch a spit
        // fired straight down at speed 1.5 within five ticks. The Lumpi keeps its 12 health, and
        // the impact still sends a spit particle.
        LEVEL.setBlock(glass, Blocks.GLASS.defaultBlockState(), 3);
        lumpi.setTarget(null);
        LumpiSpitEntity spit = new LumpiSpitEntity(LEVEL, lumpi);
        spit.shoot(0, -1, 0, 1.5F, 0);
        LEVEL.addFreshEntity(spit);
        particles = LEVEL.particles.size();
        for (int tick = 0; tick < 5; tick++) LEVEL.tickEntities();
        assertTrue(spit.isRemoved());
        assertEquals(12, lumpi.getHealth());
        assertSame(BuddyParticleTypes.LUMPI_SPIT.get(), LEVEL.particles.get(particles).type());
        LEVEL.removeBlock(glass, false);
        steel.setPos(lumpi.getX() + 8, lumpi.getY(), lumpi.getZ());
        int hits = 0;
        for (int shot = 0; shot < 1000; shot++) {
            // Health is reset before each shot, so any drop below 100 counts as a hit. The new
            // spit is found near the shooter, ticked by hand for at most 20 ticks and then
            // discarded, so the next search finds only the next spit.
            steel.setHealth(100);
            lumpi.performRangedAttack(steel, 1);
            LumpiSpitEntity flying = LEVEL.getEntitiesOfClass(LumpiSpitEntity.class, lumpi.getBoundingBox().inflate(1)).get(0);
            for (int tick = 0; tick < 20 && !flying.isRemoved(); tick++) flying.tick();
            flying.discard();
            if (steel.getHealth() < 100) hits++;
        }
        // the spread lets about 43% land at 8 blocks; spit that flies over the aim lands about 25%
        assertTrue(hits > 340, hits + " of 1000 hit");
        LEVEL.getEntitiesOfClass(LumpiSpitEntity.class, new AABB(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4)).forEach(Entity::discard);
        lumpi.discard();
        steel.discard();
    }
}
