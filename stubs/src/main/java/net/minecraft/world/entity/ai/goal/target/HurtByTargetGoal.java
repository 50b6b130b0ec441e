// Stand-in for Minecraft's HurtByTargetGoal: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private int timestamp = -1;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) { super(mob, true); this.toIgnoreDamage = toIgnoreDamage; setFlags(EnumSet.of(Flag.TARGET)); }
    @Override public boolean canUse() {
        LivingEntity attacker = mob.getLastHurtByMob();
        if (mob.getLastHurtByMobTimestamp() == timestamp || attacker == null) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isInstance(attacker)) return false;
        return canAttack(attacker);
    }
    /**
     * The argument is dropped here; in Minecraft these types are left out when others are alerted.
     */
    public HurtByTargetGoal setAlertOthers(Class<?>... reinforcementTypes) { alertSameType = true; return this; }
    @Override public void start() {
        mob.setTarget(mob.getLastHurtByMob());
        targetMob = mob.getTarget();
        timestamp = mob.getLastHurtByMobTimestamp();
        unseenMemoryTicks = 300;
        if (alertSameType) {
            double d = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
            for (Mob other : mob.level().getEntitiesOfClass(mob.getClass(), mob.getBoundingBox().inflate(d, 10, d))) {
                if (other != mob && other.getTarget() == null && (!(mob instanceof TamableAnimal t) || t.getOwner() == ((TamableAnimal) other).getOwner())) other.setTarget(targetMob);
            }
        }
        super.start();
    }
}
