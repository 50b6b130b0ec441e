// Stand-in for Minecraft's MinecraftServer: only what Buddy Mod calls, plain behaviour.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.SimpleChannel;

public class MinecraftServer {
    private final Path worldPath;
    private final RegistryAccess registryAccess;
    private final ServerLevel overworld;
    public MinecraftServer(Path worldPath, RegistryAccess registryAccess) { this.worldPath = worldPath; this.registryAccess = registryAccess; this.overworld = new ServerLevel(this, Level.OVERWORLD); }
    public Path getWorldPath(LevelResource resource) { return worldPath.resolve(resource.getId()); }
    public RegistryAccess registryAccess() { return registryAccess; }
    public ServerLevel overworld() { return overworld; }
    /**
     * Only queued serverbound packets and the single overworld are handled here; Minecraft's tick
     * also runs other dimensions and autosaves.
     */
    public void tickServer(BooleanSupplier hasTimeLeft) { SimpleChannel.handleQueued(NetworkDirection.PLAY_TO_SERVER); overworld.tick(hasTimeLeft); }
}
