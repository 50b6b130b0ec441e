/*
 * The spit projectile that LumpiEntity fires. It spawns just below Lumpi's eyes and falls under
 * 0.06 gravity. On an entity hit it deals the owner's attack-damage attribute as spit damage. On
 * any hit the server sends seven particles and removes it.
 */
package buddy.entity.projectile;

import buddy.entity.LumpiEntity;
import buddy.init.BuddyEntities;
import buddy.init.BuddyParticleTypes;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class LumpiSpitEntity extends ThrowableProjectile {

	public LumpiSpitEntity(EntityType<? extends LumpiSpitEntity> type, Level level) {
		super(type, level);
	}

	public LumpiSpitEntity(Level level, LumpiEntity lumpi) {
		this(BuddyEntities.LUMPI_SPIT.get(), level);
		this.setOwner(lumpi);
		// 0.1 below Lumpi's eye height at its horizontal centre; LumpiEntity reads this Y when it
		// aims.
		this.setPos(lumpi.getX(), lumpi.getEyeY() - 0.1, lumpi.getZ());
	}

	@Override
	protected double getDefaultGravity() {
		return 0.06;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		super.onHitEntity(result);
		if (this.level() instanceof ServerLevel serverLevel && this.getOwner() instanceof LivingEntity owner) {
			// Damage needs a living owner; if the owner is gone or not living, the hit deals
			// nothing.
			result.getEntity().hurtServer(serverLevel, this.damageSources().spit(this, owner), (float) owner.getAttributeValue(Attributes.ATTACK_DAMAGE));
		}
	}

	@Override
	protected void onHit(HitResult result) {
		// onHit passes the hit on to onHitEntity or onHitBlock first, so damage comes before the
		// particles and removal below.
		super.onHit(result);
		if (this.level() instanceof ServerLevel serverLevel) {
			// Seven particles spread 0.1 on each axis at speed 0.05.
			serverLevel.sendParticles(BuddyParticleTypes.LUMPI_SPIT.get(), this.getX(), this.getY(), this.getZ(), 7, 0.1, 0.1, 0.1, 0.05);
			this.discard();
		}
	}
}
