/*
 * Target goal that lets a buddy join the fights of buddies that share its owner. canUse scans 32
 * blocks around it for one whose last attacker is unrelated, alive and not in creative or
 * spectator mode, and stores that attacker. start then sets it as the buddy's target.
 */
package buddy.entity.ai;

import buddy.entity.BuddyEntitySelectors;
import buddy.entity.BuddyTemplate;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class BuddyHelpNearbyTargetGoal extends TargetGoal
{
	private final BuddyTemplate buddy;
	/**
	 * Written by canUse and read by start, so start relies on canUse having just returned true.
	 */
	private LivingEntity target;

	public BuddyHelpNearbyTargetGoal(BuddyTemplate buddy)
	{
		super(buddy, false);
		this.buddy = buddy;
		setFlags(EnumSet.of(Goal.Flag.TARGET));
	}

	public boolean canUse()
	{
		if (buddy.getOwner() == null)
		{
			return false;
		}
		// This search does not exclude the buddy itself, so its own attacker can also be chosen.
		// The first match in list order wins.
		List<BuddyTemplate> nearbyBuddies = buddy.level().getEntitiesOfClass(BuddyTemplate.class, buddy.getBoundingBox().inflate(32));
		for (BuddyTemplate nearbyBuddy : nearbyBuddies)
		{
			if (buddy.getOwner() == nearbyBuddy.getOwner())
			{
				if (!BuddyEntitySelectors.isRelated(buddy, nearbyBuddy.getLastHurtByMob()) && nearbyBuddy.getLastHurtByMob() != null && !nearbyBuddy.getLastHurtByMob().isDeadOrDying() && EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(nearbyBuddy.getLastHurtByMob()))
				{
					target = nearbyBuddy.getLastHurtByMob();
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean canContinueToUse()
	{
		// Drops a target that isRelated links to the buddy before the parent's checks run.
		if (BuddyEntitySelectors.isRelated(buddy, buddy.getTarget()))
		{
			return false;
		}
		return super.canContinueToUse();
	}

	@Override
	public void start()
	{
		super.start();
		buddy.setTarget(target);
	}
}
