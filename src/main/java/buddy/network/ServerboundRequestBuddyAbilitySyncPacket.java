/*
 * Lets a client ask the server for a buddy's current ability. The server looks up the id in the
 * sender's level, and if that entity is a BuddyTemplate it replies with a
 * ClientboundSyncBuddyAbilityPacket.
 */
package buddy.network;

import buddy.entity.BuddyTemplate;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.network.PacketDistributor;

public class ServerboundRequestBuddyAbilitySyncPacket {

    private int id;

    public ServerboundRequestBuddyAbilitySyncPacket(int buddyID) {
        this.id = buddyID;
    }

    public ServerboundRequestBuddyAbilitySyncPacket(FriendlyByteBuf buffer) {
        this.id = buffer.readInt();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.id);
    }

    public void handle(CustomPayloadEvent.Context ctx) {
        ctx.enqueueWork(() -> {
            Entity entity = ctx.getSender().level().getEntity(this.id);
            if (entity instanceof BuddyTemplate buddy) {
                // The reply goes to every player tracking the buddy, not just the sender. An id
                // that is missing or that is not a buddy sends no reply.
                PacketHandler.CHANNEL.send(new ClientboundSyncBuddyAbilityPacket(buddy.getAbility(), this.id),
                        PacketDistributor.TRACKING_ENTITY.with(buddy));
            }
        });

        ctx.setPacketHandled(true);
    }

}
