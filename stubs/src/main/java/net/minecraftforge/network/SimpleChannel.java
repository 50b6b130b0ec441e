// Stand-in for Forge's SimpleChannel: a message is encoded, decoded and handled in this JVM; no sockets.
// As on the network, it waits for the receiving side: the server handles its queue in tickServer, the client level on its tick.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class SimpleChannel {
    private static final Map<NetworkDirection, Queue<Runnable>> QUEUED = Map.of(NetworkDirection.PLAY_TO_SERVER, new ConcurrentLinkedQueue<>(), NetworkDirection.PLAY_TO_CLIENT, new ConcurrentLinkedQueue<>());
    public final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();
    /**
     * The id and direction are ignored in this stub and messages are keyed by class alone, while
     * Forge uses the id as the packet discriminator.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(type); }
    @SuppressWarnings("unchecked")
    public void send(Object message, PacketDistributor.PacketTarget target) {
        boolean toServer = target.direction() == NetworkDirection.PLAY_TO_SERVER;
        // Off the client dist, a message to clients is dropped here, while Forge sends it to
        // connected players.
        if (!toServer && FMLEnvironment.dist != Dist.CLIENT) return;
        CustomPayloadEvent.Context context = new CustomPayloadEvent.Context(toServer ? PacketDistributor.clientPlayer : null);
        QUEUED.get(target.direction()).add(() -> {
            if (toServer || target.reachesClient()) ((MessageBuilder<Object>) messages.get(message.getClass())).deliver(message, context);
        });
    }
    public static void handleQueued(NetworkDirection direction) {
        for (Runnable message; (message = QUEUED.get(direction).poll()) != null; ) message.run();
    }
    public class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;
        MessageBuilder(Class<M> type) { this.type = type; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) { this.consumer = consumer; return this; }
        public void add() { messages.put(type, this); }
        void deliver(M message, CustomPayloadEvent.Context context) {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(message, buf);
            consumer.accept(decoder.apply(buf), context);
        }
    }
}
