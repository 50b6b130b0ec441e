// Stand-in for Minecraft's MeleeAttackGoal: only what Buddy Mod calls; no pathfinding.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private int ticksUntilNextAttack;

    /**
     * followingTargetEvenIfNotSeen is ignored here; in Minecraft, when it is false, the goal ends
     * once navigation finishes.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob; this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    /**
     * Only asks for a living target here; Minecraft also spaces these checks out and needs a path
     * to the target or the target in reach.
     */
    @Override public boolean canUse() { LivingEntity t = mob.getTarget(); return t != null && t.isAlive(); }
    @Override public boolean canContinueToUse() { LivingEntity t = mob.getTarget(); return t != null && t.isAlive() && EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(t); }
    @Override public void start() { mob.getNavigation().moveTo(mob.getTarget(), speedModifier); mob.setAggressive(true); ticksUntilNextAttack = 0; }
    @Override public void stop() { if (!EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(mob.getTarget())) mob.setTarget(null); mob.setAggressive(false); mob.getNavigation().stop(); }
    @Override public boolean requiresUpdateEveryTick() { return true; }
    @Override public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) return;
        mob.getLookControl().setLookAt(target, 30, 30);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        checkAndPerformAttack(target);
    }
    protected void checkAndPerformAttack(LivingEntity target) {
        if (canPerformAttack(target)) { resetAttackCooldown(); mob.swing(InteractionHand.MAIN_HAND); mob.doHurtTarget(getServerLevel(mob), target); }
    }
    protected void resetAttackCooldown() { ticksUntilNextAttack = adjustedTickDelay(20); }
    protected boolean isTimeToAttack() { return ticksUntilNextAttack <= 0; }
    protected boolean canPerformAttack(LivingEntity target) { return isTimeToAttack() && mob.isWithinMeleeAttackRange(target) && mob.getSensing().hasLineOfSight(target); }
}
