// Stand-in for Minecraft's CommandSourceStack: the source of a command with a permission level; feedback is recorded.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * sendSuccess only stores the message in successes and ignores allowLogging; Minecraft sends it to
 * the source and, when logging is allowed, to operators.
 */
public class CommandSourceStack {
    public final List<Component> successes = new ArrayList<>();
    @Nullable private final Entity entity;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permissionLevel;

    public CommandSourceStack(@Nullable Entity entity, Vec3 position, ServerLevel level, int permissionLevel) {
        this.entity = entity; this.position = position; this.level = level; this.permissionLevel = permissionLevel;
    }

    public boolean isPlayer() { return entity instanceof ServerPlayer; }

    @Nullable public ServerPlayer getPlayer() { return entity instanceof ServerPlayer p ? p : null; }

    public ServerLevel getLevel() { return level; }

    public Vec3 getPosition() { return position; }

    public boolean hasPermission(int level) { return permissionLevel >= level; }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { successes.add(message.get()); }
}
