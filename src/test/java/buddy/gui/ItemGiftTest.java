/*
 * Tests the gift items from the client side and from the server side. The screen tests call an
 * item's use to open the gift screen, find the offered items by parsing the recording GuiGraphics
 * output, and click icons and the confirm button. The server tests send a
 * ServerboundItemGiftPacket through the mod's channel and tick the server once so it is handled,
 * then count items across the main inventory and the offhand. The player's inventory and the open
 * screen are shared between tests and are emptied after each one.
 */
package buddy.gui;

import static org.junit.jupiter.api.Assertions.*;

import buddy.LoadedMod;
import buddy.client.gui.ItemGiftScreen;
import buddy.init.*;
import buddy.network.*;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.*;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.*;

class ItemGiftTest {
    private final Inventory inv = LoadedMod.player().getInventory();
    private final Minecraft mc = LoadedMod.client();
    /**
     * egg is the second registered spawn egg, index 1.
     */
    private final Item gift = BuddyItems.BUDDY_GIFT.get(), egg = BuddySpawnEggs.SPAWN_EGGS.get(1).get();

    @AfterEach
    void clear() {
        // Only the main inventory and the offhand are emptied; these are the compartments count()
        // sums.
        Collections.fill(inv.items, ItemStack.EMPTY);
        inv.offhand.set(0, ItemStack.EMPTY);
        mc.setScreen(null);
    }

    @Test
    void aBuddyGiftOpensTheScreenAndConfirmGivesTheChosenEgg() {
        // Two gifts are placed, so one left over after confirming shows that exactly one was used.
        inv.setItem(0, new ItemStack(gift, 2));
        gift.use(mc.level, mc.player, InteractionHand.MAIN_HAND);
        Screen screen = assertInstanceOf(ItemGiftScreen.class, mc.screen);
        Map<String, int[]> icons = icons(screen);
        // The LinkedHashMap keeps draw order, so the icons have to appear in the same order as the
        // spawn egg registry list.
        assertEquals(BuddySpawnEggs.SPAWN_EGGS.stream().map(e -> e.get().toString()).toList(), List.copyOf(icons.keySet()));
        click(screen, icons.get(egg.toString()));
        Button confirm = confirm(screen);
        // The button's top-left corner lies inside its bounds, so the click lands on it.
        screen.mouseClicked(confirm.getX(), confirm.getY(), 0);
        assertNull(mc.screen);
        // Confirming only sends a packet; one server tick handles it before the counts are read.
        LoadedMod.LOADER.server.tickServer(() -> true);
        assertEquals(List.of(1, 1), List.of(inv.getItem(0).getCount(), count(egg)));
    }

    @Test
    void oneSelectionAtATimeEnablesConfirm() {
        // The ability gift opens its screen even though the player holds no gift.
        BuddyItems.ABILITY_GIFT.get().use(mc.level, mc.player, InteractionHand.MAIN_HAND);
        Screen screen = mc.screen;
        Button confirm = confirm(screen);
        List<int[]> icons = List.copyOf(icons(screen).values());
        assertEquals(BuddyItems.ABILITY_ITEMS.size(), icons.size());
        assertFalse(confirm.active);
        // Selecting one icon enables confirm; selecting a second one moves the selection instead
        // of adding to it, so one icon stays highlighted.
        click(screen, icons.get(0));
        assertTrue(confirm.active);
        click(screen, icons.get(2));
        assertTrue(confirm.active);
        assertEquals(1, selected(screen));
        // Clicking the selected icon again clears the selection and disables confirm.
        click(screen, icons.get(2));
        assertFalse(confirm.active);
        assertEquals(0, selected(screen));
        screen.keyPressed(69, 0, 0);
        assertNull(mc.screen);
    }

    @Test
    void theGiftIsTakenFromTheHandsFirstAndKeptByCreativePlayers() {
        // Slot 0 is the first hotbar slot and slot 40 is the offhand in Inventory's combined
        // indexing, after 36 main and 4 armour slots.
        for (int slot : new int[] {0, 40, 7}) inv.setItem(slot, new ItemStack(gift));
        // The columns are offhand, slot 7, total gifts and eggs. Slot 0 is used first, then the
        // offhand, then slot 7, and the fourth send finds no gift and gives nothing, so the eggs
        // stay at 3.
        for (int[] expected : new int[][] {{1, 1, 2, 1}, {0, 1, 1, 2}, {0, 0, 0, 3}, {0, 0, 0, 3}}) {
            send();
            assertArrayEquals(expected, new int[] {inv.getItem(40).getCount(), inv.getItem(7).getCount(), count(gift), count(egg)});
        }
        inv.setItem(40, new ItemStack(gift));
        // With instabuild set the gift is not used up, so the gifts stay at 1 while the eggs go to
        // 4; the flag is cleared again before the assertion.
        LoadedMod.player().getAbilities().instabuild = true;
        send();
        LoadedMod.player().getAbilities().instabuild = false;
        assertEquals(List.of(1, 4), List.of(count(gift), count(egg)));
    }

    @Test
    void theServerGivesOnlyOneOfTheItemsThatTheGiftOffers() {
        inv.setItem(0, new ItemStack(gift, 4));
        Item hotDog = BuddyItems.HOT_DOG.get(), ability = BuddyItems.ABILITY_ITEMS.get(0).get();
        inv.setItem(1, new ItemStack(hotDog));
        // Rejected three ways: a hot dog is not a gift, the buddy gift does not offer ability
        // items, and two items are more than one. Nothing changes, which gives 4, 1, 0, 0.
        send(new ItemStack(hotDog), egg);
        send(new ItemStack(gift), ability);
        send(new ItemStack(gift), egg, egg);
        assertEquals(List.of(4, 1, 0, 0), List.of(count(gift), count(hotDog), count(egg), count(ability)));
    }

    private void send() {
        send(new ItemStack(gift), egg);
    }

    private void send(ItemStack callingItem, Item... items) {
        // SERVER.noArg() sends from the client to the server; the tick that follows is what
        // handles the packet.
        PacketHandler.CHANNEL.send(new ServerboundItemGiftPacket(callingItem, Stream.of(items).map(ItemStack::new).toList()), PacketDistributor.SERVER.noArg());
        LoadedMod.LOADER.server.tickServer(() -> true);
    }

    private int count(Item item) {
        return Stream.concat(inv.items.stream(), inv.offhand.stream()).filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    private static List<String> render(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        return graphics.drawn;
    }

    private static Map<String, int[]> icons(Screen screen) {
        Map<String, int[]> icons = new LinkedHashMap<>();
        // Draw lines read as "item <id> x y"; adding 8 aims at the centre of a 16-pixel item icon.
        // An id drawn twice keeps only its last position.
        for (String[] p : render(screen).stream().map(l -> l.split(" ")).filter(p -> p[0].equals("item")).toList()) icons.put(p[1], new int[] {Integer.parseInt(p[2]) + 8, Integer.parseInt(p[3]) + 8});
        return icons;
    }

    private static long selected(Screen screen) {
        // A selected icon is drawn with a sprite whose name contains "_selected ", so counting
        // those lines counts selections.
        return render(screen).stream().filter(l -> l.contains("_selected ")).count();
    }

    private static Button confirm(Screen screen) {
        // Relies on the confirm button being the fourth child of the screen; the cast fails if the
        // layout order changes.
        return (Button) screen.children().get(3);
    }

    private static void click(Screen screen, int[] at) {
        screen.mouseClicked(at[0], at[1], 0);
    }
}
