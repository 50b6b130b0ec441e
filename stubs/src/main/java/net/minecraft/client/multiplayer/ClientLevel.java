// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.SimpleChannel;

public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registryAccess) { super(registryAccess, true); }
    /**
     * Queued packets are delivered here first; the real client handles them through its connection
     * instead.
     */
    @Override public void tickEntities() { SimpleChannel.handleQueued(NetworkDirection.PLAY_TO_CLIENT); super.tickEntities(); }
    public Iterable<Entity> entitiesForRendering() { return live().toList(); }
    public void addParticle(ParticleOptions type, double x, double y, double z, double xd, double yd, double zd) {
        super.addParticle(type, x, y, z, xd, yd, zd);
        Minecraft.getInstance().particleEngine.createParticle(type, x, y, z, xd, yd, zd);
    }
}
