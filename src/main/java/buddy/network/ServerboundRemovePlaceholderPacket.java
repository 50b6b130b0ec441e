/*
 * Asks the server to remove one of the sender's buddy placeholders by entity id and refund a buddy
 * gift. The handler discards the entity only if it is a placeholder owned by the sender and passes
 * canInteractWithEntity with a 3.0 allowance. It then adds a buddy gift, dropping it when the
 * inventory is full.
 */
package buddy.network;

import buddy.entity.BuddyPlaceholder;
import buddy.init.BuddyItems;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class ServerboundRemovePlaceholderPacket {

    private int id;

    public ServerboundRemovePlaceholderPacket(int buddyID) {
        this.id = buddyID;
    }

    public ServerboundRemovePlaceholderPacket(FriendlyByteBuf buffer) {
        this.id = buffer.readInt();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.id);
    }

    public void handle(CustomPayloadEvent.Context ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.getSender();
            // An unknown id gives null, which fails the instanceof test below.
            Entity entity = player.level().getEntity(this.id);
            if (entity instanceof BuddyPlaceholder buddy && buddy.isOwnedBy(player) && player.canInteractWithEntity(buddy, 3.0)) {
                buddy.discard();
                ItemStack gift = BuddyItems.BUDDY_GIFT.get().getDefaultInstance();
                if (!player.addItem(gift)) player.drop(gift, false);
            }
        });

        ctx.setPacketHandled(true);
    }

}
