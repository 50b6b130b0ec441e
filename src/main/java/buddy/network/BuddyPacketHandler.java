/*
 * Builds the mod's single network channel and registers its four message types, one sent to the
 * client and three sent to the server, each with an encoder, a decoder built from its constructor
 * and a handler run on the main thread. register must run once during setup, before any message is
 * sent on CHANNEL.
 */
package buddy.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.Channel;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.SimpleChannel;

public class BuddyPacketHandler {

    public static final int PROTOCOL_VERSION = 1;
    /**
     * The exact version test makes the channel refuse a peer whose version differs from
     * PROTOCOL_VERSION.
     */
    public static final SimpleChannel CHANNEL =  ChannelBuilder.named(ResourceLocation.fromNamespaceAndPath("buddy_mod", "main"))
            .networkProtocolVersion(PROTOCOL_VERSION)
            .acceptedVersions(Channel.VersionTest.exact(PROTOCOL_VERSION))
            .simpleChannel();


    public static void register() {
        // Ids are handed out in call order, 0 to 3, so both sides must register the same messages
        // in the same order for ids to match.
        int id = 0;

        CHANNEL.messageBuilder(ClientboundSyncBuddyAbilityPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ClientboundSyncBuddyAbilityPacket::encode)
                .decoder(ClientboundSyncBuddyAbilityPacket::new)
                .consumerMainThread(ClientboundSyncBuddyAbilityPacket::handle)
                .add();

        CHANNEL.messageBuilder(ServerboundRequestBuddyAbilitySyncPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ServerboundRequestBuddyAbilitySyncPacket::encode)
                .decoder(ServerboundRequestBuddyAbilitySyncPacket::new)
                .consumerMainThread(ServerboundRequestBuddyAbilitySyncPacket::handle)
                .add();

        CHANNEL.messageBuilder(ServerboundItemGiftPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ServerboundItemGiftPacket::encode)
                .decoder(ServerboundItemGiftPacket::new)
                .consumerMainThread(ServerboundItemGiftPacket::handle)
                .add();

        CHANNEL.messageBuilder(ServerboundRemovePlaceholderPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ServerboundRemovePlaceholderPacket::encode)
                .decoder(ServerboundRemovePlaceholderPacket::new)
                .consumerMainThread(ServerboundRemovePlaceholderPacket::handle)
                .add();
    }

    /**
     * Static holder only; no instances.
     */
    private BuddyPacketHandler() {}

}
