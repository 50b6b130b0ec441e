// Stand-in for Minecraft's SitWhenOrderedToGoal: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/**
 * Unlike Minecraft, canUse skips the in-water and on-ground checks.
 */
public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;

    public SitWhenOrderedToGoal(TamableAnimal mob) { this.mob = mob; setFlags(EnumSet.of(Flag.JUMP, Flag.MOVE)); }
    @Override public boolean canContinueToUse() { return mob.isOrderedToSit(); }
    @Override public boolean canUse() {
        if (!mob.isTame()) return false;
        LivingEntity owner = mob.getOwner();
        if (owner == null) return true;
        return (mob.distanceToSqr(owner) >= 144 || owner.getLastHurtByMob() == null) && mob.isOrderedToSit();
    }
    @Override public void start() { mob.getNavigation().stop(); mob.setInSittingPose(true); }
    @Override public void stop() { mob.setInSittingPose(false); }
}
