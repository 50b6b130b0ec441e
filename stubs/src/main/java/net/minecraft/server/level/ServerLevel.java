// Stand-in for Minecraft's ServerLevel: only what Buddy Mod calls, plain behaviour.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final Set<ChunkPos> loaded = new HashSet<>();
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(server.registryAccess(), false); this.server = server; this.dimension = dimension; }
    @Override public ResourceKey<Level> dimension() { return dimension; }
    @Override public MinecraftServer getServer() { return server; }
    /**
     * Each call builds a new chunk object, unlike Minecraft, which hands back the loaded chunk; a
     * load event is posted only on a position's first request.
     */
    public ChunkAccess getChunk(int x, int z) { ChunkAccess chunk = new ChunkAccess(new ChunkPos(x, z)); if (loaded.add(chunk.getPos())) MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, this)); return chunk; }
    public void tick(BooleanSupplier hasTimeLeft) { tickEntities(); }
    @Nullable public Entity getEntity(UUID uuid) { return live().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null); }
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) { particles.add(new Particle(type, x, y, z, count)); return count; }
}
