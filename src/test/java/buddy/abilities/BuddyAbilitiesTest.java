/*
 * Tests each buddy ability on the shared server level. A Target, which is a Lumpi that logs its
 * damage sources, is placed along the x axis; Alice is tamed, given the ability and aimed at it;
 * then the level is ticked until the expected hits, particles, sounds, blocks or entities appear.
 * Tamed, sitting Bob buddies serve as bystanders whose health and position must stay unchanged.
 * Each test records baseline entity, sound and particle counts when it is constructed and discards
 * what it added afterwards, because all tests share the same level.
 */
package buddy.abilities;

import static org.junit.jupiter.api.Assertions.*;

import buddy.LoadedMod;
import buddy.abilities.BuddyAbility.BuddyArmPose;
import buddy.entity.BuddyTemplate;
import buddy.entity.DeathRayEntity;
import buddy.entity.LaserEntity;
import buddy.entity.LumpiEntity;
import buddy.entity.projectile.*;
import buddy.init.*;
import buddy.init.bootstrap.damage_type.BuddyDamageTypes;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BuddyAbilitiesTest {
    static final ServerLevel LEVEL = LoadedMod.level();
    static final AABB ALL = new AABB(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4);
    /**
     * JUnit creates a new instance for each test method, so these fields capture what existed just
     * before the test, and cleanup, played and sent ignore everything older.
     */
    final List<Entity> before = LEVEL.getEntities(null, ALL);
    /**
     * CAKE is Alice's own block at offset 0 from add's base. WALL is the next block along x,
     * between her and any target placed further along x.
     */
    static final BlockPos CAKE = new BlockPos(300, 64, 300), WALL = new BlockPos(301, 64, 300);
    final int sounds = LEVEL.sounds.size(), particles = LEVEL.particles.size();
    BuddyTemplate buddy;

    /**
     * Lumpi variant with no AI goals of its own that records every damage source passed to
     * hurtServer before normal handling.
     */
    static class Target extends LumpiEntity {
        final List<DamageSource> hits = new ArrayList<>();
        Target(EntityType<LumpiEntity> type) { super(type, LEVEL); }
        @Override protected void registerGoals() {}
        @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { hits.add(source); return super.hurtServer(level, source, amount); }
        /**
         * True only when at least one hit was recorded and every recorded hit has the given type,
         * so any stray damage of another type makes it false.
         */
        boolean hitBy(ResourceKey<DamageType> type) { return !hits.isEmpty() && hits.stream().allMatch(s -> s.is(type)); }
    }

    @AfterEach
    void discard() {
        // Discards only entities added since this instance was created, then clears the two blocks
        // that the birthday and gun tests may set.
        LEVEL.getEntities(null, ALL, e -> !before.contains(e)).forEach(Entity::discard);
        LEVEL.removeBlock(CAKE, false);
        LEVEL.removeBlock(WALL, false);
    }

    static <T extends Entity> T add(T entity, double x, double y) {
        // Offsets x and y from (300, 64) and fixes z at 300.5, so all actors in a test line up
        // along x.
        entity.setPos(300 + x, 64 + y, 300.5);
        LEVEL.addFreshEntity(entity);
        return entity;
    }

    static BuddyTemplate buddy(String name, double x) {
        return add(LoadedMod.buddyType(name).get().create(LEVEL, EntitySpawnReason.COMMAND), x, 0);
    }

    static BuddyTemplate bob(double x, double y, double z) {
        BuddyTemplate bob = buddy("Bob", x);
        bob.tame(LoadedMod.player());
        bob.setOrderedToSit(true);
        // The move comes after spawning so that the y and z offsets apply; for example, bob(6, 0,
        // 1) stands one block in z beside a target at x offset 6.
        bob.setPos(bob.position().add(0, y, z));
        return bob;
    }

    /**
     * Adds the target first, a Lumpi of steel when steel is set, then a tamed Alice at offset 0
     * with the ability and the target. The buddy is kept in the field for later checks.
     */
    Target fight(BuddyAbility ability, double distance, boolean steel) {
        Target target = add(new Target((steel ? BuddyEntities.LUMPI_OF_STEEL : BuddyEntities.LUMPI).get()), distance, 0);
        buddy = buddy("Alice", 0);
        buddy.tame(LoadedMod.player());
        buddy.setAbility(ability);
        buddy.setTarget(target);
        return target;
    }

    /**
     * Each call advances the whole level by one tick, and the supplier that always returns true
     * gives every tick unlimited time.
     */
    static void tick(int ticks) { for (int i = 0; i < ticks; i++) LEVEL.tick(() -> true); }

    static void tickUntil(java.util.function.BooleanSupplier done) {
        // Gives up after 200 ticks and fails instead of looping forever.
        for (int i = 0; i < 200; i++) { tick(1); if (done.getAsBoolean()) return; }
        fail();
    }

    boolean played(SoundEvent sound) { return LEVEL.sounds.subList(sounds, LEVEL.sounds.size()).stream().anyMatch(s -> s.sound() == sound); }

    boolean sent(java.util.function.Predicate<ParticleOptions> type) { return LEVEL.particles.subList(particles, LEVEL.particles.size()).stream().anyMatch(p -> type.test(p.type())); }

    static List<? extends Entity> all(Class<? extends Entity> type) { return LEVEL.getEntitiesOfClass(type, ALL); }

    static void use(BuddyTemplate buddy, Item item) {
        ServerPlayer player = LoadedMod.player();
        ItemStack held = player.getMainHandItem();
        // The item is swapped in only for the interaction and the previous stack is then restored,
        // so the player's hand stays as it was.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        buddy.interact(player, InteractionHand.MAIN_HAND);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
    }

    @Test
    void theOwnerOrACreativePlayerSetsAnAbilityThatReplacesTheOldOne() {
        BuddyTemplate buddy = buddy("Alice", 0);
        // An untamed buddy and a non-creative player, so the item is refused and the ability stays
        // NONE.
        use(buddy, BuddyItems.GUN_ABILITY_ITEM.get());
        assertSame(BuddyAbilities.NONE, buddy.getAbility());
        // Creative instabuild lets the player set an ability on a buddy they do not own. It is
        // switched off again so that later tests are not affected.
        LoadedMod.player().getAbilities().instabuild = true;
        use(buddy, BuddyItems.GUN_ABILITY_ITEM.get());
        LoadedMod.player().getAbilities().instabuild = false;
        assertSame(BuddyAbilities.GUN, buddy.getAbility());
        assertSame(BuddyItems.GUN.get(), buddy.getItemHeldByArm(HumanoidArm.RIGHT).getItem());
        assertEquals(BuddyArmPose.GUN, buddy.getAbility().getArmPose(buddy));
        buddy.tame(LoadedMod.player());
        use(buddy, BuddyItems.CHAINSAW_ABILITY_ITEM.get());
        assertSame(BuddyItems.CHAINSAW.get(), buddy.getItemHeldByArm(HumanoidArm.RIGHT).getItem());
        assertEquals(BuddyArmPose.TWO_HANDED, buddy.getAbility().getArmPose(buddy));
        Target target = add(new Target(BuddyEntities.LUMPI_OF_STEEL.get()), 1.5, 0);
        buddy.setTarget(target);
        tick(1);
        assertTrue(target.hitBy(DamageTypes.MOB_ATTACK));
        // One chainsaw hit on the 100-health Lumpi of steel within a single tick: 100 - 8 = 92.
        assertEquals(92, target.getHealth());
    }

    @Test
    void aNonPremiumBuddyRefusesPremiumOnlyAbilities() {
        BuddyTemplate bob = bob(0, 0, 0);
        use(bob, BuddyItems.DEATH_RAY_ABILITY_ITEM.get());
        assertSame(BuddyAbilities.NONE, bob.getAbility());
        // Bob's entry has tier 1, and the refusal only shows as entity event 6 in the level's
        // event record.
        assertTrue(LEVEL.entityEvents.contains(new Level.EntityEvent(bob, (byte) 6)));
    }

    @Test
    void aFartBuddyTakesNoMagicDamage() {
        BuddyTemplate buddy = buddy("Alice", 0);
        buddy.setAbility(BuddyAbilities.FART);
        // With FART the magic hit is refused, so hurtServer returns false, while the generic hit
        // lands; 145 reflects only that 5-point hit.
        assertFalse(buddy.hurtServer(LEVEL, buddy.damageSources().magic(), 5));
        assertTrue(buddy.hurtServer(LEVEL, buddy.damageSources().generic(), 5));
        assertEquals(145, buddy.getHealth());
    }

    @Test
    void none() {
        Target target = fight(BuddyAbilities.CHAINSAW, 1.5, true);
        // Switching to NONE right after setup means no attack in 100 ticks, even with the target
        // in chainsaw reach at 1.5.
        buddy.setAbility(BuddyAbilities.NONE);
        tick(100);
        assertTrue(target.hits.isEmpty());
    }

    @Test
    void cookie() {
        Target target = fight(BuddyAbilities.COOKIE, 6, true);
        tickUntil(() -> !all(FlyingCookie.class).isEmpty());
        tickUntil(() -> !target.hits.isEmpty());
        assertTrue(target.hitBy(DamageTypes.THROWN));
        assertEquals(94, target.getHealth());
        assertTrue(all(FlyingCookie.class).isEmpty());
        var client = LoadedMod.client();
        // A cookie created and ticked on the client, at the client player's position, must leave
        // the client player at full health.
        new FlyingCookie(client.level, client.player.getX(), client.player.getY() + 1, client.player.getZ()).tick();
        assertEquals(client.player.getMaxHealth(), client.player.getHealth());
    }

    @Test
    void dynamite() {
        Target target = fight(BuddyAbilities.DYNAMITE, 6, true);
        BuddyTemplate bob = bob(6, 0, 1);
        Vec3 at = bob.position();
        tickUntil(() -> !target.hits.isEmpty());
        assertTrue(target.hitBy(DamageTypes.PLAYER_EXPLOSION));
        assertNotEquals(Vec3.ZERO, target.getDeltaMovement());
        assertEquals(50, bob.getHealth());
        assertEquals(at, bob.position());
        assertTrue(all(Dynamite.class).isEmpty());
    }

    @Test
    void fart() {
        Target target = fight(BuddyAbilities.FART, 1.5, true);
        BuddyTemplate bob = bob(-1, 0, 0);
        tick(1);
        assertTrue(target.hitBy(BuddyDamageTypes.FART));
        assertTrue(target.hasEffect(MobEffects.POISON));
        assertTrue(target.getDeltaMovement().x > 0);
        assertEquals(50, bob.getHealth());
        // Each iteration moves the target back to x offset 1.5 and stops it, so it stays in range.
        // Only one hit is allowed for 60 more ticks; the second fart lands on tick 61, which is 60
        // ticks after the first.
        for (int i = 0; i < 60; i++) { assertEquals(1, target.hits.size()); target.setPos(301.5, 64, 300.5); target.setDeltaMovement(Vec3.ZERO); tick(1); }
        assertEquals(2, target.hits.size());
    }

    @Test
    void birthday() {
        Target target = fight(BuddyAbilities.BIRTHDAY, 1.5, true);
        tick(1);
        // The lit candle cake is placed at CAKE, Alice's own block.
        assertTrue(LEVEL.getBlockState(CAKE).is(Blocks.YELLOW_CANDLE_CAKE) && LEVEL.getBlockState(CAKE).getValue(CandleCakeBlock.LIT));
        assertInstanceOf(BuddyFireworkRocketEntity.class, target.getVehicle());
        assertTrue(sent(p -> p == BuddyParticleTypes.BIRTHDAY.get()));
        assertTrue(played(BuddySounds.CONFETTI.get()));
    }

    @Test
    void teleport() {
        Target target = fight(BuddyAbilities.TELEPORT, 1.5, true);
        Vec3 at = target.position();
        tick(1);
        assertNotEquals(at, target.position());
        assertTrue(played(SoundEvents.ENDERMAN_TELEPORT));
    }

    @Test
    void firework() {
        Target target = fight(BuddyAbilities.FIREWORK, 8, true);
        BuddyTemplate bob = bob(8, 0, 1);
        tickUntil(() -> !all(BuddyFireworkRocketEntity.class).isEmpty());
        int rockets = all(BuddyFireworkRocketEntity.class).size();
        assertTrue(rockets >= 3 && rockets <= 5);
        tickUntil(() -> !target.hits.isEmpty());
        assertTrue(target.hitBy(DamageTypes.FIREWORKS));
        assertEquals(50, bob.getHealth());
    }

    @Test
    void buerostuhlfahrer() {
        Target target = fight(BuddyAbilities.BUEROSTUHLFAHRER, 6, true);
        BuddyTemplate bob = bob(3, 0, 0);
        tickUntil(() -> !target.hits.isEmpty());
        assertTrue(target.hitBy(BuddyDamageTypes.BUEROSTUHLFAHRER));
        assertEquals(50, bob.getHealth());
        assertTrue(all(BuerostuhlfahrerProjectile.class).isEmpty());
    }

    @Test
    void gun() {
        Target target = fight(BuddyAbilities.GUN, 3, true);
        // The lectern sits at WALL, between Alice at x 300 and the target at x 303, so the first
        // shot meets it and sends block particles instead of hitting the target.
        LEVEL.setBlockAndUpdate(WALL, Blocks.LECTERN.defaultBlockState());
        tick(1);
        assertTrue(sent(p -> p instanceof BlockParticleOption));
        assertEquals(1, all(LaserEntity.class).size());
        assertSame(BuddyItems.GUN_MUZZLEFLASH.get(), buddy.getItemHeldByArm(HumanoidArm.RIGHT).getItem());
        LEVEL.setBlockAndUpdate(WALL, Blocks.GLASS.defaultBlockState());
        // Counting ticks from the start: after 15 the muzzle-flash item is gone; at 16 the glass
        // is broken and the target is still untouched; by 31 the first hit has landed (100 - 6 =
        // 94); after 270 there are 14 hits, and tick 271 adds the 15th.
        tick(14);
        assertSame(BuddyItems.GUN.get(), buddy.getItemHeldByArm(HumanoidArm.RIGHT).getItem());
        tick(1);
        assertTrue(LEVEL.getBlockState(WALL).isAir() && target.hits.isEmpty());
        tick(15);
        assertTrue(target.hitBy(BuddyDamageTypes.SHOOT));
        assertEquals(94, target.getHealth());
        tick(239);
        assertEquals(14, target.hits.size());
        tick(1);
        assertEquals(15, target.hits.size());
    }

    @Test
    void theGunShootsOnlyAtTheCurrentLiveTarget() {
        Target first = fight(BuddyAbilities.GUN, 3, true);
        tick(1);
        Target second = add(new Target(BuddyEntities.LUMPI_OF_STEEL.get()), -3, 0);
        buddy.setTarget(second);
        tick(15);
        // The first target keeps the one hit it took before the switch, and the next shot goes
        // only to the new target.
        assertEquals(List.of(1, 1), List.of(first.hits.size(), second.hits.size()));
        second.discard();
        int shots = LEVEL.sounds.size();
        tick(30);
        // Once the current target is discarded, no laser sound may play in the next 30 ticks.
        assertTrue(LEVEL.sounds.subList(shots, LEVEL.sounds.size()).stream().noneMatch(s -> s.sound() == BuddySounds.LASER.get()));
    }

    @Test
    void deathRay() {
        Target target = fight(BuddyAbilities.DEATH_RAY, 6, true);
        BuddyTemplate bob = bob(6, 3, 0);
        tickUntil(() -> !target.hits.isEmpty());
        assertEquals(1, all(DeathRayEntity.class).size());
        tick(20);
        // Six hits over the ray's life, after which the ray entity must be gone.
        assertEquals(6, target.hits.size());
        assertTrue(target.hitBy(BuddyDamageTypes.DEATH_RAY));
        assertTrue(all(DeathRayEntity.class).isEmpty());
        assertEquals(50, bob.getHealth());
    }

    @Test
    void chainsaw() {
        Target target = fight(BuddyAbilities.CHAINSAW, 1.5, false);
        tick(10);
        // A plain Lumpi has 12 health, so one 8-point cut leaves 4 after ten ticks. At tick 11 it
        // is dying, and only then is the chainsaw sound recorded.
        assertEquals(4, target.getHealth());
        assertFalse(played(BuddySounds.CHAINSAW.get()));
        tick(1);
        assertTrue(target.isDeadOrDying());
        assertTrue(played(BuddySounds.CHAINSAW.get()));
    }
}
