// Stand-in for Minecraft's FollowOwnerGoal: only what Buddy Mod calls; no pathfinding, teleports when far.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/**
 * Unlike Minecraft, once 12 or more blocks away the pet is moved to a random spot within two
 * blocks of the owner with no check for safe footing; nearer, it only calls navigation, which does
 * nothing here.
 */
public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private final double speedModifier;
    private final float startDistance, stopDistance;
    private LivingEntity owner;

    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance) {
        this.tamable = tamable; this.speedModifier = speedModifier; this.startDistance = startDistance; this.stopDistance = stopDistance;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    @Override public boolean canUse() {
        LivingEntity o = tamable.getOwner();
        if (o == null || o.isSpectator() || tamable.isOrderedToSit() || tamable.isPassenger() || tamable.distanceToSqr(o) < startDistance * startDistance) return false;
        owner = o;
        return true;
    }
    @Override public boolean canContinueToUse() { return !tamable.isOrderedToSit() && !tamable.isPassenger() && tamable.distanceToSqr(owner) > stopDistance * stopDistance; }
    @Override public void stop() { owner = null; tamable.getNavigation().stop(); }
    @Override public void tick() {
        tamable.getLookControl().setLookAt(owner, 10, tamable.getXRot());
        if (tamable.distanceToSqr(owner) >= 144) tamable.moveTo(owner.getX() + tamable.getRandom().nextInt(5) - 2, owner.getY(), owner.getZ() + tamable.getRandom().nextInt(5) - 2, tamable.getYRot(), tamable.getXRot());
        else tamable.getNavigation().moveTo(owner, speedModifier);
    }
}
