// Stand-in for Forge's PacketDistributor: SERVER goes to the server side, the others to the client side of this JVM (TRACKING_ENTITY only if the client level has the entity).
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(NetworkDirection.PLAY_TO_SERVER);
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);
    public static ServerPlayer clientPlayer;
    private final NetworkDirection direction;
    private PacketDistributor(NetworkDirection direction) { this.direction = direction; }
    public PacketTarget with(T target) { return new PacketTarget(direction, this == TRACKING_ENTITY ? (Entity) target : null); }
    public PacketTarget noArg() { return new PacketTarget(direction, null); }
    public record PacketTarget(NetworkDirection direction, Entity tracked) {
        boolean reachesClient() { return tracked == null || Minecraft.getInstance().level != null && Minecraft.getInstance().level.getEntity(tracked.getId()) != null; }
    }
}
