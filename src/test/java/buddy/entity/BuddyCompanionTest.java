/*
 * Drives a buddy's server-side behaviour with real ServerPlayers in the shared level: taming and
 * healing with cookies and the heartflower, sitting, name display, saved abilities, pack
 * targeting, syncing to a client copy and the getAllBuddies command. Helpers spawn buddies and
 * players into the level. Entity events are read back from the level's recorded event list,
 * filtered by entity. Every entity present in the server and client levels is remembered before
 * each test, and anything new is discarded after it, including dropped items and helper players.
 */
package buddy.entity;

import static buddy.LoadedMod.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import buddy.abilities.BuddyAbilities;
import buddy.init.BuddyItems;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.*;

class BuddyCompanionTest {
    /**
     * A box large enough to hold every entity in a test level.
     */
    private static final AABB ALL = new AABB(-1e7, -1e7, -1e7, 1e7, 1e7, 1e7);
    private final Set<Entity> before = new HashSet<>();

    @BeforeEach
    void remember() {
        before.addAll(level().getEntities(null, ALL));
        before.addAll(client().level.getEntities(null, ALL));
    }

    @AfterEach
    void discard() {
        // Both levels are swept, because some tests spawn copies on the client.
        for (Level level : List.of(level(), client().level)) level.getEntities(null, ALL, e -> !before.contains(e)).forEach(Entity::discard);
    }

    @Test
    void cookiesTameAndHealTheBuddyAndItDropsOneOnDeath() {
        ItemStack cookies = new ItemStack(Items.COOKIE, 64);
        ServerPlayer owner = player("Owner", cookies);
        BuddyTemplate bob = buddy("Bob");
        // Taming succeeds by chance, so interaction is repeated up to a cap, and tries ends as the
        // number of cookies fed.
        int tries = 0;
        while (!bob.isTame() && tries++ < 100) bob.interact(owner, MAIN_HAND);
        assertSame(owner, bob.getOwner());
        // Each attempt eats one cookie; for example, taming on the third try leaves 61.
        assertEquals(64 - tries, cookies.getCount());
        // Each failed attempt is expected to emit event 6, and the success event 7; for example,
        // three tries give [6, 6, 7].
        List<Byte> events = new ArrayList<>(Collections.nCopies(tries - 1, (byte) 6));
        events.add((byte) 7);
        assertEquals(events, events(bob));
        bob.hurtServer(level(), bob.damageSources().generic(), 10);
        bob.interact(owner, MAIN_HAND);
        // Starting from 50, 10 damage leaves 40, and one cookie is expected to heal 2, giving 42.
        assertEquals(42, bob.getHealth());
        bob.hurtServer(level(), bob.damageSources().generic(), 100);
        assertTrue(bob.isRemoved());
        // Death drops exactly one cookie item entity.
        assertEquals(1, level().getEntitiesOfClass(ItemEntity.class, ALL, i -> !before.contains(i) && i.getItem().is(Items.COOKIE)).size());
    }

    @Test
    void tamingTakesACookieAndLuckAndACreativePlayerKeepsTheCookie() {
        ServerPlayer player = player("Tamer", ItemStack.EMPTY);
        BuddyTemplate wild = buddy("Bob");
        for (int i = 0; i < 20; i++) wild.interact(player, MAIN_HAND);
        assertFalse(wild.isTame());
        // With an empty hand nothing happens, not even a failed-taming event.
        assertEquals(List.of(), events(wild));
        ItemStack cookie = new ItemStack(Items.COOKIE);
        player.setItemInHand(MAIN_HAND, cookie);
        player.getAbilities().instabuild = true;
        Set<String> outcomes = new HashSet<>();
        // Fresh buddies are fed one cookie each until both outcomes have been seen, or after 100
        // buddies.
        for (int i = 0; i < 100 && outcomes.size() < 2; i++) {
            BuddyTemplate buddy = buddy("Bob");
            buddy.interact(player, MAIN_HAND);
            outcomes.add(buddy.isTame() + " " + events(buddy));
        }
        assertEquals(Set.of("true [7]", "false [6]"), outcomes);
        // In creative mode the cookie is never consumed.
        assertEquals(1, cookie.getCount());
        BuddyTemplate copy = buddyType("Bob").get().create(client().level, EntitySpawnReason.LOAD);
        client().player.setItemInHand(MAIN_HAND, new ItemStack(Items.COOKIE, 20));
        // A copy living only in the client level never tames, even after 20 cookies.
        for (int i = 0; i < 20; i++) copy.interact(client().player, MAIN_HAND);
        assertFalse(copy.isTame());
        client().player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
    }

    @Test
    void onlyTheOwnerOrACreativePlayerWithAnEmptyMainHandTogglesSitting() {
        ServerPlayer owner = player("Owner", ItemStack.EMPTY), stranger = player("Stranger", ItemStack.EMPTY);
        BuddyTemplate bob = buddy("Bob");
        bob.tame(owner);
        bob.interact(stranger, MAIN_HAND);
        bob.interact(owner, OFF_HAND);
        owner.setItemInHand(MAIN_HAND, new ItemStack(Items.COOKIE));
        bob.interact(owner, MAIN_HAND);
        // Neither a stranger, nor the owner using the off hand, nor the owner holding a cookie
        // toggles sitting.
        assertFalse(bob.isOrderedToSit());
        stranger.getAbilities().instabuild = true;
        bob.interact(stranger, MAIN_HAND);
        // A creative stranger with an empty main hand may toggle it.
        assertTrue(bob.isOrderedToSit());
        owner.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        bob.interact(owner, MAIN_HAND);
        assertFalse(bob.isOrderedToSit());
    }

    @Test
    void onlyAHurtBuddyEatsAndTheHeartflowerHealsFully() {
        ItemStack cookie = new ItemStack(Items.COOKIE);
        ServerPlayer owner = player("Owner", cookie);
        BuddyTemplate bob = buddy("Bob");
        bob.tame(owner);
        bob.interact(owner, MAIN_HAND);
        // A buddy at full health refuses the cookie, so it stays in hand.
        assertEquals(1, cookie.getCount());
        bob.hurtServer(level(), bob.damageSources().generic(), 30);
        owner.setItemInHand(MAIN_HAND, new ItemStack(BuddyItems.BUDDY_HEARTFLOWER.get()));
        bob.interact(owner, MAIN_HAND);
        // 30 damage leaves 20, and the heartflower brings health back to the full 50 while being
        // used up.
        assertEquals(50, bob.getHealth());
        assertTrue(owner.getMainHandItem().isEmpty());
        // Only event 8 is expected: refusing the earlier cookie emits nothing.
        assertEquals(List.of((byte) 8), events(bob));
    }

    @Test
    void premiumColoursTheNameAndDecidesWhichSavedAbilityLoads() {
        BuddyTemplate bob = buddy("Bob"), alice = buddy("Alice");
        assertEquals("§eBob", bob.getDisplayName().getString());
        assertEquals("§5Alice", alice.getDisplayName().getString());
        assertEquals(0.6F, bob.getBbHeight(), 1e-6);
        assertFalse(bob.canMate(alice));
        bob.setAbility(BuddyAbilities.COOKIE);
        // Without an override, the saved ability loads back.
        assertSame(BuddyAbilities.COOKIE, reload(bob, null).getAbility());
        // For Bob, the overwritten id "death_ray" is expected to fall back to NONE, while Alice
        // below keeps "chainsaw".
        assertSame(BuddyAbilities.NONE, reload(bob, "death_ray").getAbility());
        assertSame(BuddyAbilities.CHAINSAW, reload(alice, "chainsaw").getAbility());
    }

    @Test
    void buddiesTargetWhatHurtsTheirPackButNeverThePack() {
        // An outsider hurting the owner, or being hurt by the owner, a buddy or a mate, becomes
        // the target.
        assertEquals("x", targetAfter("x", "owner"));
        assertEquals("x", targetAfter("owner", "x"));
        assertEquals("x", targetAfter("x", "buddy"));
        assertEquals("x", targetAfter("x", "mate"));
        // Hits between pack members never make the buddy target a member.
        assertNull(targetAfter("buddy", "buddy"));
        assertNull(targetAfter("owner", "buddy"));
        assertNull(targetAfter("mate", "buddy"));
        assertNull(targetAfter("owner", "mate"));
        assertNull(targetAfter("mate", "owner"));
    }

    @Test
    void theClientCopyOfABuddyGetsItsAbility() {
        BuddyTemplate alice = buddy("Alice");
        alice.setAbility(BuddyAbilities.GUN);
        client().level.tickEntities();
        BuddyTemplate copy = clientCopy(alice);
        // A copy made from the spawn packet starts without the ability until synced data arrives.
        assertSame(BuddyAbilities.NONE, copy.getAbility());
        // One server tick sends the ability, and the next client tick applies it.
        LOADER.server.tickServer(() -> true);
        client().level.tickEntities();
        assertSame(BuddyAbilities.GUN, copy.getAbility());
        alice.setAbility(BuddyAbilities.COOKIE);
        // Later changes reach the copy with only a client tick.
        client().level.tickEntities();
        assertSame(BuddyAbilities.COOKIE, copy.getAbility());
    }

    @Test
    void getAllBuddiesGivesAnOperatorOneTamedBuddyOfEachType() throws CommandSyntaxException {
        ServerPlayer op = player("Op", ItemStack.EMPTY);
        op.setPos(7, 64, 7);
        // Permission level 2, which the command accepts; level 1 below is refused.
        CommandSourceStack source = new CommandSourceStack(op, op.position(), level(), 2);
        assertEquals(1, LOADER.commands.execute("getAllBuddies", source));
        // New buddies are placed at the operator's position and owned by the operator.
        List<BuddyTemplate> spawned = level().getEntitiesOfClass(BuddyTemplate.class, ALL, b -> b.getOwner() == op && b.position().equals(op.position()));
        assertEquals(Set.of(buddyType("Alice").get(), buddyType("Bob").get()), spawned.stream().map(Entity::getType).collect(Collectors.toSet()));
        assertEquals(2, spawned.size());
        assertEquals("Spawned one of every buddy", source.successes.get(0).getString());
        CommandSourceStack low = new CommandSourceStack(op, op.position(), level(), 1);
        assertThrows(CommandSyntaxException.class, () -> LOADER.commands.execute("getAllBuddies", low));
        // A source with no entity is refused even at permission level 4.
        assertThrows(CommandSyntaxException.class, () -> LOADER.commands.execute("getAllBuddies", new CommandSourceStack(null, op.position(), level(), 4)));
        // The refused calls spawned nothing, so only the first call's two buddies are new.
        assertEquals(2, level().getEntitiesOfClass(BuddyTemplate.class, ALL, b -> !before.contains(b)).size());
    }

    /**
     * Builds a fresh pack on every call: an owner, two buddies tamed to it and an outsider. The
     * attacker then hits the victim for 1, and the buddy ticks once. Returns the key of the
     * buddy's target, or null, after discarding the whole pack.
     */
    private static String targetAfter(String attacker, String victim) {
        ServerPlayer owner = player("Owner", ItemStack.EMPTY);
        Map<String, LivingEntity> pack = Map.of("owner", owner, "buddy", buddy("Bob"), "mate", buddy("Alice"), "x", player("X", ItemStack.EMPTY));
        ((BuddyTemplate) pack.get("buddy")).tame(owner);
        ((BuddyTemplate) pack.get("mate")).tame(owner);
        LivingEntity a = pack.get(attacker);
        pack.get(victim).hurtServer(level(), a.damageSources().mobAttack(a), 1);
        pack.get("buddy").tick();
        LivingEntity target = ((BuddyTemplate) pack.get("buddy")).getTarget();
        pack.values().forEach(Entity::discard);
        return pack.keySet().stream().filter(k -> pack.get(k) == target).findFirst().orElse(null);
    }

    /**
     * Saves the buddy, checks that the premium flag is written, optionally replaces the saved
     * ability id, and loads a new entity from the tag into the server level.
     */
    private static BuddyTemplate reload(BuddyTemplate buddy, String ability) {
        CompoundTag tag = new CompoundTag();
        buddy.save(tag);
        assertEquals(buddy.getBuddyData().isPremium(), tag.getBoolean("premium"));
        if (ability != null) tag.putString("ability", ability);
        return (BuddyTemplate) EntityType.create(tag, level(), EntitySpawnReason.LOAD).orElseThrow();
    }

    /**
     * The copy takes the server entity's id and UUID from an add-entity packet, so synced data
     * addressed to that id reaches it.
     */
    private static BuddyTemplate clientCopy(BuddyTemplate buddy) {
        BuddyTemplate copy = (BuddyTemplate) buddy.getType().create(client().level, EntitySpawnReason.LOAD);
        copy.recreateFromPacket(new ClientboundAddEntityPacket(buddy.getId(), buddy.getUUID(), buddy.getX(), buddy.getY(), buddy.getZ(), 0, 0, buddy.getType()));
        client().level.addFreshEntity(copy);
        return copy;
    }

    private static BuddyTemplate buddy(String name) {
        BuddyTemplate buddy = buddyType(name).get().create(level(), EntitySpawnReason.SPAWN_ITEM_USE);
        level().addFreshEntity(buddy);
        return buddy;
    }

    private static ServerPlayer player(String name, ItemStack held) {
        ServerPlayer player = new ServerPlayer(LOADER.server, level(), name);
        player.setItemInHand(MAIN_HAND, held);
        level().addFreshEntity(player);
        return player;
    }

    /**
     * Keeps only the event ids the level recorded for this entity, in order.
     */
    private static List<Byte> events(Entity entity) {
        return level().entityEvents.stream().filter(e -> e.entity() == entity).map(Level.EntityEvent::id).toList();
    }
}
