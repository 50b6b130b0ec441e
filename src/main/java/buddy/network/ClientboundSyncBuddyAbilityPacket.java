/*
 * Carries a buddy's ability, by name, and the buddy's entity id from the server to the client,
 * where the client's copy of that entity gets the ability. The buffer constructor and encode must
 * use the same order: UTF string first, then int id.
 */
package buddy.network;

import buddy.abilities.BuddyAbilities;
import buddy.abilities.BuddyAbility;
import buddy.client.ClientAccess;
import buddy.entity.BuddyTemplate;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class ClientboundSyncBuddyAbilityPacket {

    private String abilityName;
    private int id;

    public ClientboundSyncBuddyAbilityPacket(BuddyAbility ability, int buddyID) {
        this.abilityName = ability.getName();
        this.id = buddyID;
    }

    public ClientboundSyncBuddyAbilityPacket(FriendlyByteBuf buffer) {
        this.abilityName = buffer.readUtf();
        this.id = buffer.readInt();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeUtf(this.abilityName);
        buffer.writeInt(this.id);
    }

    /**
     * The ability name is turned back into an ability object on the client through
     * BuddyAbilities.byName.
     */
    public void handle(CustomPayloadEvent.Context ctx) {
        ctx.enqueueWork(() -> {
            //Sets the ability on the client side entity
            BuddyTemplate buddy = ClientAccess.getBuddy(this.id);
            buddy.setAbility(BuddyAbilities.byName(this.abilityName));
        });

        // The packet is marked handled at once; the queued work runs later on the main thread.
        ctx.setPacketHandled(true);
    }

}
