// Stand-in for Minecraft's LookControl: only what Buddy Mod calls; turns the head at once.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    public LookControl(Mob mob) { this.mob = mob; }
    public void setLookAt(Entity entity, float maxYRot, float maxXRot) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ()); }
    public void setLookAt(double x, double y, double z) {
        double dx = x - mob.getX(), dy = y - mob.getEyeY(), dz = z - mob.getZ();
        mob.setYHeadRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
        mob.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
