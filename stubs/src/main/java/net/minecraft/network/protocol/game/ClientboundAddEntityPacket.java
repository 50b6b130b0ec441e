// Stand-in for Minecraft's ClientboundAddEntityPacket: only what Buddy Mod calls, plain behaviour.
package net.minecraft.network.protocol.game;

import java.util.UUID;
import net.minecraft.world.entity.EntityType;

public class ClientboundAddEntityPacket {
    private final int id;
    private final UUID uuid;
    private final double x, y, z;
    private final float xRot, yRot;
    /**
     * Ignores the type argument; Minecraft's packet stores it for getType.
     */
    public ClientboundAddEntityPacket(int id, UUID uuid, double x, double y, double z, float xRot, float yRot, EntityType<?> type) { this.id = id; this.uuid = uuid; this.x = x; this.y = y; this.z = z; this.xRot = xRot; this.yRot = yRot; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getXRot() { return xRot; }
    public float getYRot() { return yRot; }
}
