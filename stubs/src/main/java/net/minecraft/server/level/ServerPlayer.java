// Stand-in for Minecraft's ServerPlayer: only what Buddy Mod calls, plain behaviour.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) { super(level, name); }
}
