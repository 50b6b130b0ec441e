// Stand-in for Minecraft's PathNavigation: only what Buddy Mod calls; no pathfinding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PathNavigation {
    public PathNavigation(Mob mob, Level level) {}
    /**
     * Never builds a path and returns false; Minecraft's navigation returns true once a path is
     * found.
     */
    public boolean moveTo(double x, double y, double z, double speed) { return false; }
    public boolean moveTo(Entity entity, double speed) { return false; }
    public boolean isDone() { return true; }
    public void stop() {}
}
