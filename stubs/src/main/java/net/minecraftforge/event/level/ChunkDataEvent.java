// Stand-in for Forge's ChunkDataEvent: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.event.level;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;

public class ChunkDataEvent extends ChunkEvent {
    public ChunkDataEvent(ChunkAccess chunk, LevelAccessor level) { super(chunk, level); }
    public static class Load extends ChunkDataEvent { public Load(ChunkAccess chunk, LevelAccessor level) { super(chunk, level); } }
}
