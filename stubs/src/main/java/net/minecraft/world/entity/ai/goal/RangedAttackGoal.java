// Stand-in for Minecraft's RangedAttackGoal: only what Buddy Mod calls; no pathfinding.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

/**
 * Moves toward the mob's target until it is within attackRadius and has been seen for five ticks,
 * then fires on a countdown that scales with distance; with radius 10, a target 5 away and
 * intervals 20 to 60, the next shot waits 40 ticks.
 */
public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private final double speedModifier;
    private final int attackIntervalMin, attackIntervalMax;
    private final float attackRadius;
    private LivingEntity target;
    private int attackTime = -1, seeTime;

    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) { this(mob, speedModifier, attackInterval, attackInterval, attackRadius); }
    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
        if (!(mob instanceof LivingEntity)) throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        this.rangedAttackMob = mob; this.mob = (Mob) mob; this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin; this.attackIntervalMax = attackIntervalMax; this.attackRadius = attackRadius;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    @Override public boolean canUse() { LivingEntity t = mob.getTarget(); if (t == null || !t.isAlive()) return false; target = t; return true; }
    @Override public boolean canContinueToUse() { return canUse() || target.isAlive() && !mob.getNavigation().isDone(); }
    @Override public void stop() { target = null; seeTime = 0; attackTime = -1; }
    @Override public boolean requiresUpdateEveryTick() { return true; }
    @Override public void tick() {
        double dist = mob.distanceToSqr(target.getX(), target.getY(), target.getZ());
        boolean sees = mob.getSensing().hasLineOfSight(target);
        seeTime = sees ? seeTime + 1 : 0;
        if (dist <= attackRadius * attackRadius && seeTime >= 5) mob.getNavigation().stop(); else mob.getNavigation().moveTo(target, speedModifier);
        mob.getLookControl().setLookAt(target, 30, 30);
        float f = (float) Math.sqrt(dist) / attackRadius;
        if (--attackTime == 0) {
            if (!sees) return;
            rangedAttackMob.performRangedAttack(target, Math.max(0.1F, Math.min(f, 1)));
            attackTime = (int) Math.floor(f * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        } else if (attackTime < 0) attackTime = (int) Math.floor(attackIntervalMin + f * (attackIntervalMax - attackIntervalMin));
    }
}
