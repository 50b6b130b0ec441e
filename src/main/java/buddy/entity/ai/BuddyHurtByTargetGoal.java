/*
 * Retaliation goal that ignores attackers isRelated links to the buddy. canUse refuses to start
 * against such a last attacker, and canContinueToUse stops the chase once the current target is
 * related.
 */
package buddy.entity.ai;

import buddy.entity.BuddyEntitySelectors;
import buddy.entity.BuddyTemplate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;

public class BuddyHurtByTargetGoal extends HurtByTargetGoal
{
	public BuddyHurtByTargetGoal(BuddyTemplate buddy)
	{
		super(buddy);
	}

	@Override
	public boolean canUse()
	{
		LivingEntity entity = this.mob.getLastHurtByMob();
		if (BuddyEntitySelectors.isRelated(this.mob, entity))
		{
			return false;
		}
		return super.canUse();
	}

	@Override
	public boolean canContinueToUse()
	{
		if (BuddyEntitySelectors.isRelated(this.mob, this.mob.getTarget()))
		{
			return false;
		}
		return super.canContinueToUse();
	}
}
