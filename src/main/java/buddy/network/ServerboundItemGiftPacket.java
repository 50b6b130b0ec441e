/*
 * Carries a gift request from client to server: a gift item plus the items it should yield, sent
 * as item registry keys. The buffer constructor and encode mirror each other, writing the calling
 * item's key and then a counted list of keys. On the server, handle checks that exactly one item
 * is requested and that its kind fits the gift (a spawn egg for a buddy gift, an ability item for
 * an ability gift). It then uses up one gift from a survival player and gives the item, dropping
 * it if the inventory is full.
 */
package buddy.network;

import buddy.init.BuddyItems;
import buddy.item.BuddyAbilityItem;
import buddy.item.BuddySpawnEggItem;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public class ServerboundItemGiftPacket {

    private final ItemStack callingItem;
    private final List<ItemStack> items;

    public ServerboundItemGiftPacket(ItemStack callingItem, List<ItemStack> items) {
        this.callingItem = callingItem;
        this.items = items;
    }

    public ServerboundItemGiftPacket(FriendlyByteBuf buffer) {
        ForgeRegistry<Item> itemRegistry = RegistryManager.FROZEN.getRegistry(Registries.ITEM);
        ResourceLocation callingItemLocation = buffer.readResourceLocation();
        // The calling item goes through getDelegateOrThrow, so an unknown key throws here, while
        // list entries below use getDelegate and turn unknown keys into null.
        this.callingItem = itemRegistry.getDelegateOrThrow(callingItemLocation).get().getDefaultInstance();

        List<ItemStack> rawItems = buffer.readList(buf -> {
            ResourceLocation itemLocation = buf.readResourceLocation();
            Optional<Holder.Reference<Item>> item = itemRegistry.getDelegate(itemLocation);
            return item.isPresent() ? item.get().get().getDefaultInstance() : null;
        });
        // Nulls from unknown keys are removed, so a list naming only unregistered items ends up
        // empty and fails the size check in handle.
        rawItems.removeIf(item -> item == null);
        this.items = rawItems;
    }

    public void encode(FriendlyByteBuf buffer) {
        ForgeRegistry<Item> itemRegistry = RegistryManager.FROZEN.getRegistry(Registries.ITEM);
        buffer.writeResourceLocation(itemRegistry.getKey(this.callingItem.getItem()));
        // Only registry keys are written, so stack counts and other stack data are lost and the
        // decoder rebuilds default instances.
        buffer.writeCollection(this.items, (buf, item) -> {
            buf.writeResourceLocation(itemRegistry.getKey(item.getItem()));
        });
    }

    public void handle(CustomPayloadEvent.Context ctx) {
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // For example, a buddy gift with one spawn egg passes, while a buddy gift with an
            // ability item, or with two items, fails.
            boolean offered = this.items.size() == 1 && (this.callingItem.is(BuddyItems.BUDDY_GIFT.get()) ? this.items.get(0).getItem() instanceof BuddySpawnEggItem
                    : this.callingItem.is(BuddyItems.ABILITY_GIFT.get()) && this.items.get(0).getItem() instanceof BuddyAbilityItem);
            // Creative and spectator players do not need to hold the gift.
            boolean canGive = offered && (player.isCreative() || player.isSpectator() || player.getInventory().contains(this.callingItem));
            if (canGive) {
                //Remove the gift calling item if survival
                if (!(player.isCreative() || player.isSpectator())) {
                    // Both hands are checked before the inventory search, and the test compares
                    // items only, ignoring stack data.
                    if (player.getItemInHand(InteractionHand.MAIN_HAND).getItem() == this.callingItem.getItem()) {
                        player.getItemInHand(InteractionHand.MAIN_HAND).shrink(1);
                    } else if (player.getItemInHand(InteractionHand.OFF_HAND).getItem() == this.callingItem.getItem()) {
                        player.getItemInHand(InteractionHand.OFF_HAND).shrink(1);
                    } else {
                        int slot = player.getInventory().findSlotMatchingItem(this.callingItem);
                        // If no slot matches, nothing is given.
                        if (slot < 0) return;
                        player.getInventory().getItem(slot).shrink(1);
                    }
                }

                for (ItemStack item : this.items) {
                    if (!player.addItem(item)) player.drop(item, false);
                }
            }
        });
        // The packet is marked handled right away, while the queued work runs later on the server
        // thread.
        ctx.setPacketHandled(true);
    }

}
