/*
 * Melee attack goal that chases its target at 1.25 times walking speed. Once the target is within
 * 2 blocks and the cooldown is spent, it deals four times the buddy's attack damage. tick counts
 * the cooldown down, and the parent goal calls checkAndPerformAttack, which resets the cooldown to
 * 10 ticks on each hit.
 */
package buddy.entity.ai;

import buddy.entity.BuddyTemplate;
import buddy.init.BuddySounds;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class BuddyChainsawGoal extends MeleeAttackGoal
{
	private final BuddyTemplate buddy;
	/**
	 * Ticks left before the next hit. tick lowers it by one per call and clamps it at 0.
	 */
	private int ticksCooldown;

	public BuddyChainsawGoal(BuddyTemplate buddy)
	{
		super(buddy, 1.25, true);
		this.buddy = buddy;
	}

	@Override
	public void tick()
	{
		super.tick();
		ticksCooldown = Math.max(ticksCooldown - 1, 0);
	}

	@Override
	protected void checkAndPerformAttack(LivingEntity target)
	{
		if (ticksCooldown <= 0 && mob.distanceTo(target) <= 2)
		{
			ticksCooldown = 10;
			// For example, an attack damage of 3 gives 12 damage. The cast assumes the goal only
			// runs on the server level.
			target.hurtServer((ServerLevel) (this.buddy.level()), this.buddy.damageSources().mobAttack(this.buddy), this.buddy.getAttackDamage() * 4);
			this.buddy.swing(InteractionHand.MAIN_HAND);
			if (target.isDeadOrDying())
			{
				this.buddy.level().playSound(null, this.buddy.blockPosition(), BuddySounds.CHAINSAW.get(), SoundSource.NEUTRAL);
			}
		}
	}
}
