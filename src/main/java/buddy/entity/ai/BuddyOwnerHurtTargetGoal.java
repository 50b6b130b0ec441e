/*
 * Joins the owner's attack on whatever the owner last hurt, unless isRelated links that victim to
 * the owner. With no owner the parent goal decides alone. canContinueToUse drops any target that
 * is related to the buddy itself.
 */
package buddy.entity.ai;

import buddy.entity.BuddyEntitySelectors;
import buddy.entity.BuddyTemplate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;

public class BuddyOwnerHurtTargetGoal extends OwnerHurtTargetGoal
{
	private final BuddyTemplate buddy;

	public BuddyOwnerHurtTargetGoal(BuddyTemplate mob)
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
			if (BuddyEntitySelectors.isRelated(owner.getLastHurtMob(), owner))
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
