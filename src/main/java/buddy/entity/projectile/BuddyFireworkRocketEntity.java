/*
 * A firework rocket that explodes on any hit, or once a lifetime set by its flight duration runs
 * out. The blast hurts living entities within 5 blocks, except those related to the owner.
 * Exploding happens only on the server: it broadcasts the firework event, deals damage scaled by
 * the number of explosion entries and by distance, then removes the rocket. The rocket's own life
 * counter is checked before the vanilla tick runs, so it explodes as soon as it reaches its limit.
 */
package buddy.entity.projectile;

import buddy.entity.BuddyEntitySelectors;
import buddy.init.BuddyEntities;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class BuddyFireworkRocketEntity extends FireworkRocketEntity {
	/**
	 * Counts only on the server, since the && puts the increment behind the ServerLevel check.
	 */
	private int life;

	public BuddyFireworkRocketEntity(EntityType<? extends BuddyFireworkRocketEntity> type, Level level) {
		super(type, level);
	}

	public BuddyFireworkRocketEntity(Level level, Entity owner, double x, double y, double z, ItemStack stack) {
		super(level, owner, x, y, z, stack);
	}

	public BuddyFireworkRocketEntity(Level level, ItemStack stack, Entity owner, double x, double y, double z, boolean shotAtAngle) {
		super(level, stack, owner, x, y, z, shotAtAngle);
	}

	@Override
	public EntityType<?> getType() {
		// Returns the mod's registered type in place of whatever type the constructors stored.
		return BuddyEntities.FIREWORK_ROCKET.get();
	}

	@Override
	public void tick() {
		// The limit is 10 ticks per flight-duration step plus 10: a duration of 2 gives 30 ticks.
		if (this.level() instanceof ServerLevel serverLevel && ++this.life >= 10 * (1 + this.getFireworks().flightDuration())) {
			this.explode(serverLevel);
			return;
		}
		super.tick();
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		if (this.level() instanceof ServerLevel serverLevel) {
			this.explode(serverLevel);
		}
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		if (this.level() instanceof ServerLevel serverLevel) {
			this.explode(serverLevel);
		}
	}

	private Fireworks getFireworks() {
		// A stack with no fireworks component reads as duration 0 with no explosions.
		return this.getItem().getOrDefault(DataComponents.FIREWORKS, new Fireworks(0, List.of()));
	}

	private void explode(ServerLevel level) {
		level.broadcastEntityEvent(this, (byte) 17);
		int explosions = this.getFireworks().explosions().size();
		// With no explosion entries there is no damage, only the event and the removal.
		if (explosions > 0) {
			// The box inflated by 5 picks the candidates, and the distance check then trims them
			// to a sphere.
			for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(5.0))) {
				float distance = this.distanceTo(entity);
				if (distance <= 5.0F && !BuddyEntitySelectors.isRelated(this.getOwner(), entity)) {
					// Damage is 5 plus 2 per explosion, times the square root of the remaining
					// distance fraction: 2 explosions at 1.25 blocks give 9 * sqrt(0.75) ≈ 7.8.
					entity.hurtServer(level, this.damageSources().fireworks(this, this.getOwner()), (5.0F + explosions * 2.0F) * (float) Math.sqrt((5.0F - distance) / 5.0F));
				}
			}
		}
		// Discarded whether or not anything was hurt, so the rocket never outlives its explosion.
		this.discard();
	}
}
