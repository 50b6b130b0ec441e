/*
 * A thrown cookie projectile that hurts the entity it hits unless that entity is related to its
 * owner. On any hit, it tells clients to show a burst of cookie crumbs and is removed on the
 * server. The server broadcasts entity event 3 from onHit, and handleEntityEvent turns that event
 * into eight item particles on the receiving side.
 */
package buddy.entity.projectile;

import buddy.entity.BuddyEntitySelectors;
import buddy.entity.BuddyTemplate;
import buddy.init.BuddyEntities;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class FlyingCookie extends ThrowableItemProjectile implements ItemSupplier {

	public FlyingCookie(EntityType<? extends FlyingCookie> type, Level level) {
		super(type, level);
		this.setItem(new ItemStack(Items.COOKIE));
	}

	public FlyingCookie(Level level, LivingEntity ent) {
		super(BuddyEntities.FLYING_COOKIE.get(), ent, level, Items.COOKIE.getDefaultInstance());
		this.setItem(new ItemStack(Items.COOKIE));
	}

	public FlyingCookie(Level level, double x, double y, double z) {
		super(BuddyEntities.FLYING_COOKIE.get(), x, y, z, level, Items.COOKIE.getDefaultInstance());
		this.setItem(new ItemStack(Items.COOKIE));
	}

	@Override
	protected Item getDefaultItem() {
		return Items.COOKIE;
	}

	@Override
	public ItemStack getItem() {
		// Returns a fresh cookie stack on every call, whatever setItem stored, so rendering and
		// the crumb particles always show a cookie.
		return new ItemStack(getDefaultItem());
	}

	private ParticleOptions getParticle() {
		return new ItemParticleOption(ParticleTypes.ITEM, getItem());
	}

	@Override
	public void handleEntityEvent(byte id) {
		// Event 3 is the one onHit broadcasts; any other id goes straight to the superclass.
		if (id == 3) {
			ParticleOptions particleOptions = this.getParticle();

			for (int i = 0; i < 8; ++i) {
				this.level().addParticle(particleOptions, this.getX(), this.getY(), this.getZ(), 0.0, 0.0, 0.0);
			}
		}
		super.handleEntityEvent(id);
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		Entity entity = result.getEntity();
		// A related entity takes no damage, but onHit still discards the cookie after this
		// returns.
		if (BuddyEntitySelectors.isRelated(this.getOwner(), entity)) {
			return;
		}

		// Damage is 4 plus the owner's attack damage for a BuddyTemplate owner, and otherwise 4 +
		// 2 = 6.
		if (this.level() instanceof ServerLevel serverLevel) entity.hurtServer(serverLevel, entity.damageSources().thrown(this, getOwner()), 4.0F + (getOwner() instanceof BuddyTemplate buddy ? buddy.getAttackDamage() : 2.0F));
	}

	@Override
	protected void onHit(HitResult result) {
		// super.onHit dispatches to onHitEntity or the block handler first, so damage is applied
		// before the cookie is removed.
		super.onHit(result);
		if (!this.level().isClientSide()) {
			this.level().broadcastEntityEvent(this, (byte) 3);
			this.discard();
		}
	}
}
