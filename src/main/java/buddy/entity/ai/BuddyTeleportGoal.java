/*
 * A melee-chase goal whose attack teleports the target to a random nearby spot instead of hitting
 * it, and then waits 40 ticks before it can do so again.
 */
package buddy.entity.ai;

import buddy.entity.BuddyTemplate;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class BuddyTeleportGoal extends MeleeAttackGoal
{
	private final BuddyTemplate buddy;
	private int ticksCooldown;

	public BuddyTeleportGoal(BuddyTemplate buddy)
	{
		super(buddy, 1.25, true);
		this.buddy = buddy;
	}

	@Override
	public void tick()
	{
		super.tick();
		// Counts down once per goal tick and stops at zero.
		this.ticksCooldown = Math.max(this.ticksCooldown - 1, 0);
	}

	@Override
	protected void checkAndPerformAttack(LivingEntity target)
	{
		if (this.ticksCooldown <= 0 && mob.distanceTo(target) <= 2)
		{
			this.ticksCooldown = 40;
			// Offsets lie within ±8 blocks horizontally and -8 to 7 vertically. If randomTeleport
			// finds no valid spot, the target stays put, but the sound, swing and cooldown still
			// happen.
			double x = target.getX() + (this.buddy.getRandom().nextDouble() - 0.5) * 16.0;
			double y = target.getY() + this.buddy.getRandom().nextInt(16) - 8;
			double z = target.getZ() + (this.buddy.getRandom().nextDouble() - 0.5) * 16.0;
			target.randomTeleport(x, y, z, true);
			this.buddy.level().playSound(null, target.blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.NEUTRAL);
			this.buddy.swing(InteractionHand.MAIN_HAND);
		}
	}
}
