/*
 * A gravity-free projectile fired in a fixed direction for a buddy owner. It hits only living
 * entities not related to that owner, deals damage of its own mod damage type, and disappears on
 * the first such hit or after about 100 ticks.
 */
package buddy.entity.projectile;

import buddy.entity.BuddyEntitySelectors;
import buddy.entity.BuddyTemplate;
import buddy.init.BuddyEntities;
import buddy.init.bootstrap.damage_type.BuddyDamageTypes;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class BuerostuhlfahrerProjectile extends ThrowableProjectile {

	public BuerostuhlfahrerProjectile(EntityType<? extends BuerostuhlfahrerProjectile> type, Level level) {
		super(type, level);
	}

	public BuerostuhlfahrerProjectile(Level level, Vec3 direction, BuddyTemplate owner) {
		this(BuddyEntities.BUEROSTUHLFAHRER.get(), level);
		this.setOwner(owner);
		// shoot normalizes the direction and applies speed 1.0 with zero inaccuracy, so the shot
		// flies exactly along it.
		this.shoot(direction.x, direction.y, direction.z, 1.0F, 0.0F);
	}

	@Override
	public void tick() {
		super.tick();
		// Removal happens only on the server, once tickCount passes 100, about 5 seconds.
		if (!this.level().isClientSide() && this.tickCount > 100) {
			this.discard();
		}
	}

	@Override
	protected double getDefaultGravity() {
		return 0.0;
	}

	@Override
	protected boolean canHitEntity(Entity entity) {
		// Entities for which isRelated holds with the owner are passed through rather than hit.
		return super.canHitEntity(entity) && entity instanceof LivingEntity && !BuddyEntitySelectors.isRelated(this.getOwner(), entity);
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		if (this.level() instanceof ServerLevel serverLevel) {
			DamageSource source = new DamageSource(BuddyDamageTypes.getDamageType(serverLevel.registryAccess(), BuddyDamageTypes.BUEROSTUHLFAHRER), this, this.getOwner());
			// Damage is 4 plus the buddy owner's attack damage, or 4 + 2 = 6 when the owner is not
			// a BuddyTemplate, including when it is null.
			result.getEntity().hurtServer(serverLevel, source, 4.0F + (this.getOwner() instanceof BuddyTemplate buddy ? buddy.getAttackDamage() : 2.0F));
			this.discard();
		}
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}
}
