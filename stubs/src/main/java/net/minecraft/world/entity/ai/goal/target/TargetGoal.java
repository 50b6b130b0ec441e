// Stand-in for Minecraft's TargetGoal: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * canContinueToUse skips Minecraft's same-team check, and canAttack tests only null, self, alive
 * and creative or spectator, with no targeting conditions or home restriction.
 */
public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    @Nullable protected LivingEntity targetMob;
    protected int unseenMemoryTicks = 60;
    private int unseenTicks;

    public TargetGoal(Mob mob, boolean mustSee) { this.mob = mob; this.mustSee = mustSee; }
    @Override public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget() != null ? mob.getTarget() : targetMob;
        if (!canAttack(target)) return false;
        double d = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        if (mob.distanceToSqr(target) > d * d) return false;
        if (mustSee) { if (mob.getSensing().hasLineOfSight(target)) unseenTicks = 0; else if (++unseenTicks > unseenMemoryTicks) return false; }
        mob.setTarget(target);
        return true;
    }
    @Override public void start() { unseenTicks = 0; }
    @Override public void stop() { mob.setTarget(null); targetMob = null; }
    protected boolean canAttack(@Nullable LivingEntity target) { return target != null && target != mob && target.isAlive() && EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(target); }
    public TargetGoal setUnseenMemoryTicks(int ticks) { unseenMemoryTicks = ticks; return this; }
}
