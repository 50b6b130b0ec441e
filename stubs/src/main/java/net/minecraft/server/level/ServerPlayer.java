// Stand-in for Minecraft's ServerPlayer: only what Buddy Mod calls; messages are recorded.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> messages = new ArrayList<>();
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) { super(level, name); this.server = server; }
    public MinecraftServer getServer() { return server; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public void sendSystemMessage(Component message) { messages.add(message); }
    @Override public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
}
