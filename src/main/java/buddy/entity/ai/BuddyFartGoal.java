/*
 * Melee goal whose hit is an area burst. When the target is within 2 blocks and the 60-tick
 * cooldown has run out, each living entity near the buddy that isRelated does not link to it is
 * pushed away, damaged and poisoned. Particles and a sound then mark the burst. tick counts the
 * cooldown down, and the parent goal calls checkAndPerformAttack while it chases.
 */
package buddy.entity.ai;

import buddy.entity.BuddyEntitySelectors;
import buddy.entity.BuddyTemplate;
import buddy.init.BuddySounds;
import buddy.init.bootstrap.damage_type.BuddyDamageTypes;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BuddyFartGoal extends MeleeAttackGoal
{
	private final BuddyTemplate buddy;
	private int ticksCooldown;

	public BuddyFartGoal(BuddyTemplate buddy)
	{
		super(buddy, 1.25, true);
		this.buddy = buddy;
	}

	@Override
	public void tick()
	{
		super.tick();
		this.ticksCooldown = Math.max(this.ticksCooldown - 1, 0);
	}

	@Override
	protected void checkAndPerformAttack(LivingEntity target)
	{
		if (ticksCooldown <= 0 && mob.distanceTo(target) <= 2)
		{
			this.ticksCooldown = 60;
			// The box reaches 2 blocks each way from the buddy. The buddy is passed as the
			// excluded entity, so it is never hit by its own burst. The target itself is only
			// affected if it lies inside this box.
			List<Entity> nearbyEntities = target.level().getEntities(this.buddy, new AABB(this.buddy.position().add(-2, -2, -2), this.buddy.position().add(2, 2, 2)));
			DamageSource source = new DamageSource(BuddyDamageTypes.getDamageType(target.level().registryAccess(), BuddyDamageTypes.FART), this.buddy);
			for (Entity entity : nearbyEntities)
			{
				if (entity instanceof LivingEntity livingEntity && !BuddyEntitySelectors.isRelated(this.buddy, entity))
				{
					double distance = entity.distanceTo(this.buddy);
					// Dividing the offset by distance + 1 shapes the push by distance. For
					// example, an entity one block east at the same eye height gets (1, 0, 0) / 2,
					// which the next step scales to a push of 1.25.
					Vec3 dir = new Vec3(entity.getX() - this.buddy.getX(), entity.getEyeY() - this.buddy.getEyeY(), entity.getZ() - this.buddy.getZ()).scale((1 / (distance + 1)));
					entity.addDeltaMovement(dir.scale(2.5));
					entity.hurtServer((ServerLevel) this.buddy.level(), source, 2f + this.buddy.getAttackDamage());
					// Poison lasts 200 ticks at amplifier 1.
					livingEntity.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 1));
				}
			}
			((ServerLevel) this.buddy.level()).sendParticles(new DustParticleOptions(0xb2ff7f, 10f), this.buddy.getX() + Math.random() * 0.25 - 0.125, this.buddy.getY() + 0.25 + Math.random() * 0.25 - 0.125, this.buddy.getZ() + Math.random() * 0.25 - 0.125, 12, 0.1, 0.1, 0.1, 0);
			((ServerLevel) this.buddy.level()).playSound(this.buddy, this.buddy.blockPosition(), BuddySounds.FART.get(), SoundSource.NEUTRAL, 1, 0.95f + (float) Math.random() * 0.1f);
		}
	}
}
