/*
 * A wolf that also fights at range by spitting LumpiSpitEntity projectiles. A ranged-attack goal,
 * added on top of the wolf's own goals, calls performRangedAttack. That method aims the spit at
 * the target with an upward lead that grows with distance, then plays a spit sound.
 * createAttributes supplies speed, health and damage, and the damage value is what the spit deals
 * on a hit.
 */
package buddy.entity;

import buddy.entity.projectile.LumpiSpitEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.Level;

public class LumpiEntity extends Wolf implements RangedAttackMob {

	public LumpiEntity(EntityType<? extends LumpiEntity> type, Level level) {
		super(type, level);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Priority 3, a 1.25 speed modifier, one shot every 40 ticks, within a 20-block radius.
		this.goalSelector.addGoal(3, new RangedAttackGoal(this, 1.25, 40, 20.0F));
	}

	@Override
	public void performRangedAttack(LivingEntity target, float velocity) {
		LumpiSpitEntity spit = new LumpiSpitEntity(this.level(), this);
		double dx = target.getX() - this.getX();
		// Aims at a third of the target's height, measured from the spit's spawn height rather
		// than Lumpi's feet.
		double dy = target.getY() + target.getBbHeight() / 3.0 - spit.getY();
		double dz = target.getZ() - this.getZ();
		// Adds 0.2 of the horizontal distance to the vertical aim to make up for gravity: a target
		// 10 blocks away raises the aim by 2. The shot has speed 1.5 and inaccuracy 10.
		spit.shoot(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.5F, 10.0F);
		this.level().addFreshEntity(spit);
		// Pitch falls between 0.8 and 1.2.
		this.playSound(SoundEvents.LLAMA_SPIT, 1.0F, 1.0F + (this.random.nextFloat() - this.random.nextFloat()) * 0.2F);
	}

	public static AttributeSupplier.Builder createAttributes(float speed, float health, float damage) {
		return Mob.createMobAttributes()
				.add(Attributes.MOVEMENT_SPEED, speed)
				.add(Attributes.MAX_HEALTH, health)
				.add(Attributes.ATTACK_DAMAGE, damage);
	}
}
