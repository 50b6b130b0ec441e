/*
 * Defends the owner against whoever last hurt it, unless isRelated links that attacker to the
 * owner. With no owner that check is skipped and the parent goal decides alone. canContinueToUse
 * also drops any target that is related to the buddy itself.
 */
package buddy.entity.ai;

import buddy.entity.BuddyEntitySelectors;
import buddy.entity.BuddyTemplate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;

public class BuddyOwnerHurtByTargetGoal extends OwnerHurtByTargetGoal
{
	private final BuddyTemplate buddy;

	public BuddyOwnerHurtByTargetGoal(BuddyTemplate mob)
	{
		super(mob);
		this.buddy = mob;
	}

	@Override
	public boolean canUse()
	{
		LivingEntity owner = this.buddy.getOwner();
		if (owner != null)
		{
			if (BuddyEntitySelectors.isRelated(owner.getLastHurtByMob(), owner))
			{
				return false;
			}
		}
		return super.canUse();
	}

	@Override
	public boolean canContinueToUse()
	{
		if (BuddyEntitySelectors.isRelated(this.buddy, this.buddy.getTarget()))
		{
			return false;
		}
		return super.canContinueToUse();
	}
}
