// Stand-in for Minecraft's ServerLevel: only what Buddy Mod calls, plain behaviour.
package net.minecraft.server.level;

import java.util.UUID;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer server) { super(server.registryAccess(), false); this.server = server; }
    @Override public MinecraftServer getServer() { return server; }
    public void tick(BooleanSupplier hasTimeLeft) { tickEntities(); }
    @Nullable public Entity getEntity(UUID uuid) { return live().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null); }
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) { particles.add(new Particle(type, x, y, z, count)); return count; }
}
