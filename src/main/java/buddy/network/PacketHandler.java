/*
 * Builds the mod's network channel and registers four packet types, each with its encoder, decoder
 * and main-thread handler. register must run before any of these packets is sent. Client and
 * server must register the same packets in the same order, because each packet's discriminator
 * comes from its position in register.
 */
package buddy.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.Channel;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.SimpleChannel;

public class PacketHandler {

    /**
     * The channel accepts only this exact version from the other side, so changing it makes older
     * and newer builds reject each other's channel.
     */
    public static final int PROTOCOL_VERSION = 1;
    public static final SimpleChannel CHANNEL = ChannelBuilder.named(ResourceLocation.fromNamespaceAndPath("buddy_mod", "main"))
            .networkProtocolVersion(PROTOCOL_VERSION)
            .acceptedVersions(Channel.VersionTest.exact(PROTOCOL_VERSION))
            .simpleChannel();

    private PacketHandler() {}

    public static void register() {
        // Post-increment assigns discriminators in call order: 0 for the ability sync to the
        // client, 1 for the sync request, 2 for item gifts and 3 for placeholder removal.
        // Inserting or reordering a registration changes the ids sent over the wire.
        int index = 0;
        CHANNEL.messageBuilder(ClientboundSyncBuddyAbilityPacket.class, index++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ClientboundSyncBuddyAbilityPacket::encode).decoder(ClientboundSyncBuddyAbilityPacket::new)
                .consumerMainThread(ClientboundSyncBuddyAbilityPacket::handle)
                .add();

        CHANNEL.messageBuilder(ServerboundRequestBuddyAbilitySyncPacket.class, index++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ServerboundRequestBuddyAbilitySyncPacket::encode).decoder(ServerboundRequestBuddyAbilitySyncPacket::new)
                .consumerMainThread(ServerboundRequestBuddyAbilitySyncPacket::handle)
                .add();

        CHANNEL.messageBuilder(ServerboundItemGiftPacket.class, index++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ServerboundItemGiftPacket::encode).decoder(ServerboundItemGiftPacket::new)
                .consumerMainThread(ServerboundItemGiftPacket::handle)
                .add();

        CHANNEL.messageBuilder(ServerboundRemovePlaceholderPacket.class, index++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ServerboundRemovePlaceholderPacket::encode).decoder(ServerboundRemovePlaceholderPacket::new)
                .consumerMainThread(ServerboundRemovePlaceholderPacket::handle)
                .add();
    }

}
