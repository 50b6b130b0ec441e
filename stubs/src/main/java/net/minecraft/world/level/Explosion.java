// Stand-in for Minecraft's Explosion: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public interface Explosion {
    @Nullable Entity getDirectSourceEntity();
    Vec3 center();
    float radius();
    BlockInteraction getBlockInteraction();
    enum BlockInteraction { KEEP, DESTROY, DESTROY_WITH_DECAY, TRIGGER_BLOCK }
}
