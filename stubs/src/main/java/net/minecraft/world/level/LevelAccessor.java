// Stand-in for Minecraft's LevelAccessor: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;

public interface LevelAccessor extends BlockGetter {
    @Nullable MinecraftServer getServer();
}
