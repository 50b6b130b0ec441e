/*
 * Writes buddy entity data straight into region files, loads the chunk, and reads the files back
 * to see how buddy ids that aren't registered are rewritten. Unknown ids become placeholder
 * entities that keep the original id, and a placeholder whose contained type exists is replaced by
 * that buddy on load. Region storage is opened and written through reflection on
 * RegionFileStorage's non-public constructor and write method. The turn-to-gift tests send the
 * removal request from the client screen or the network channel and check what the server does
 * after a tick.
 */
package buddy.event;

import static org.junit.jupiter.api.Assertions.*;

import buddy.LoadedMod;
import buddy.client.gui.BuddyPlaceholderScreen;
import buddy.entity.BuddyPlaceholder;
import buddy.entity.BuddyTemplate;
import buddy.init.*;
import buddy.network.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.storage.*;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class MissingBuddyTest {
    private final ServerLevel level = LoadedMod.level();

    @Test
    void aMissingBuddyBecomesAPlaceholderThatComesBackOnlyWhenItsTypeExists() throws Exception {
        // The entities folder beside the world root, which is where the overworld's chunk entities
        // are read from.
        RegionFileStorage storage = storage(level.getServer().getWorldPath(LevelResource.ROOT).getParent().resolve("entities"));
        ListTag saved = new ListTag();
        // Each pair gives the type whose data is saved and the id written in its place; the third
        // keeps its own id as a control.
        for (String[] buddy : new String[][] {{"alice", "carol"}, {"bob", "dave"}, {"alice", "alice"}}) {
            CompoundTag tag = new CompoundTag();
            EntityType.byString("buddy_mod:" + buddy[0] + "_buddy").get().create(level, EntitySpawnReason.LOAD).save(tag);
            tag.putString("id", "buddy_mod:" + buddy[1] + "_buddy");
            saved.add(tag);
        }
        write(storage, new ChunkPos(5, 7), saved);
        level.getChunk(5, 7);
        ListTag fixed = storage.read(new ChunkPos(5, 7)).getList("Entities", 10);
        // The carol entry, saved from Alice, becomes the premium placeholder, and the dave entry,
        // saved from Bob, becomes the plain one. The alice entry is left untouched, with no
        // containedType.
        assertEquals(List.of("buddy_mod:premium_buddy_placeholder buddy_mod:carol_buddy", "buddy_mod:buddy_placeholder buddy_mod:dave_buddy", "buddy_mod:alice_buddy "),
                fixed.stream().map(t -> ((CompoundTag) t).getString("id") + " " + ((CompoundTag) t).getString("containedType")).toList());

        // A placeholder whose contained type is still unknown loads and stays.
        assertFalse(assertInstanceOf(BuddyPlaceholder.class, EntityType.create(fixed.getCompound(0), level, EntitySpawnReason.LOAD).get()).isRemoved());
        CompoundTag back = fixed.getCompound(1);
        back.putString("containedType", "buddy_mod:bob_buddy");
        // Once the contained type exists, loading removes the placeholder and spawns that buddy
        // under the same UUID.
        assertTrue(EntityType.create(back, level, EntitySpawnReason.LOAD).get().isRemoved());
        Entity bob = level.getEntity(back.getUUID("UUID"));
        assertEquals("buddy_mod:bob_buddy", EntityType.getKey(bob.getType()).toString());
        bob.discard();

        CompoundTag fresh = new CompoundTag();
        BuddyEntities.BUDDY_PLACEHOLDER.get().create(level, EntitySpawnReason.SPAWN_ITEM_USE).save(fresh);
        // A placeholder saved with no contained type also survives loading.
        assertFalse(assertInstanceOf(BuddyPlaceholder.class, EntityType.create(fresh, level, EntitySpawnReason.LOAD).get()).isRemoved());
    }

    @Test
    void eachWorldAndDimensionHasItsBuddiesFixedInItsOwnFiles() throws Exception {
        Path otherWorld = Files.createTempDirectory("buddy_world");
        // A nether level of the same server and the overworld of a second server in its own
        // temporary world.
        ServerLevel nether = new ServerLevel(level.getServer(), Level.NETHER), elsewhere = new MinecraftServer(otherWorld, level.registryAccess()).overworld();
        Path netherEntities = level.getServer().getWorldPath(LevelResource.ROOT).getParent().resolve("DIM-1/entities");
        for (var at : List.of(Map.entry(nether, netherEntities), Map.entry(elsewhere, otherWorld.resolve("entities")))) {
            RegionFileStorage storage = storage(at.getValue());
            ListTag saved = new ListTag();
            saved.add(new CompoundTag());
            // A tag holding only an unknown id is enough to be rewritten in each world.
            saved.getCompound(0).putString("id", "buddy_mod:carol_buddy");
            write(storage, new ChunkPos(9, 9), saved);
            at.getKey().getChunk(9, 9);
            assertEquals("buddy_mod:buddy_placeholder", storage.read(new ChunkPos(9, 9)).getList("Entities", 10).getCompound(0).getString("id"));
        }
    }

    private static RegionFileStorage storage(Path folder) throws Exception {
        var constructor = RegionFileStorage.class.getDeclaredConstructor(RegionStorageInfo.class, Path.class, boolean.class);
        constructor.setAccessible(true);
        // Passes a null RegionStorageInfo and true for the third constructor argument.
        return constructor.newInstance(null, folder, true);
    }

    private static void write(RegionFileStorage storage, ChunkPos pos, ListTag entities) throws Exception {
        var write = RegionFileStorage.class.getDeclaredMethod("write", ChunkPos.class, CompoundTag.class);
        write.setAccessible(true);
        CompoundTag chunk = new CompoundTag();
        // Wraps the list under "Entities" as a chunk tag, the same key the tests read back.
        chunk.put("Entities", entities);
        write.invoke(storage, pos, chunk);
    }

    @Test
    void turnToGiftRemovesATamePlaceholderAndGivesABuddyGift() {
        var mc = LoadedMod.client();
        var type = BuddyEntities.BUDDY_PLACEHOLDER.get();
        BuddyPlaceholder onServer = type.create(level, EntitySpawnReason.LOAD), onClient = type.create(mc.level, EntitySpawnReason.LOAD);
        onServer.tame(LoadedMod.player());
        level.addFreshEntity(onServer);
        // The client placeholder takes the server one's id, so the packet sent from the screen
        // names the server entity.
        onClient.setId(onServer.getId());
        onClient.tame(mc.player);
        mc.level.addFreshEntity(onClient);
        onClient.interact(mc.player, InteractionHand.MAIN_HAND);
        // The fourth child of the placeholder screen is the button clicked here.
        var button = assertInstanceOf(BuddyPlaceholderScreen.class, mc.screen).children().get(3);
        mc.screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
        assertNull(mc.screen);
        // A server tick is needed for the server to handle the queued packet.
        LoadedMod.LOADER.server.tickServer(() -> true);
        assertTrue(onServer.isRemoved());
        var inventory = LoadedMod.player().getInventory();
        int slot = inventory.findSlotMatchingItem(new ItemStack(BuddyItems.BUDDY_GIFT.get()));
        assertTrue(slot >= 0);
        // The gift is removed so the shared player's inventory doesn't affect other tests.
        inventory.setItem(slot, ItemStack.EMPTY);
        onClient.discard();
    }

    @Test
    void turnToGiftIsRefusedForAnotherPlayersPlaceholderAFarOneAndARealBuddy() {
        var player = LoadedMod.player();
        var stranger = new net.minecraft.server.level.ServerPlayer(LoadedMod.LOADER.server, level, "Stranger");
        List<BuddyTemplate> buddies = List.of(BuddyEntities.BUDDY_PLACEHOLDER.get().create(level, EntitySpawnReason.LOAD),
                BuddyEntities.BUDDY_PLACEHOLDER.get().create(level, EntitySpawnReason.LOAD), LoadedMod.buddyType("Bob").get().create(level, EntitySpawnReason.LOAD));
        buddies.get(0).tame(stranger);
        buddies.get(1).tame(player);
        // Twenty blocks away, for the far-placeholder case.
        buddies.get(1).setPos(player.position().add(20, 0, 0));
        buddies.get(2).tame(player);
        for (BuddyTemplate buddy : buddies) {
            level.addFreshEntity(buddy);
            // One removal request for each case: a stranger's placeholder, a far one, and a real
            // tamed buddy.
            PacketHandler.CHANNEL.send(new ServerboundRemovePlaceholderPacket(buddy.getId()), PacketDistributor.SERVER.noArg());
        }
        LoadedMod.LOADER.server.tickServer(() -> true);
        assertEquals(List.of(false, false, false), buddies.stream().map(Entity::isRemoved).toList());
        // No gift was given for any refused request.
        assertEquals(-1, player.getInventory().findSlotMatchingItem(new ItemStack(BuddyItems.BUDDY_GIFT.get())));
        buddies.forEach(Entity::discard);
    }
}
