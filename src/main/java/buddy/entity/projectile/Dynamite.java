/*
 * A thrown dynamite projectile that leaves a smoke trail on the client and, on the server,
 * detonates on its first entity or block hit, then removes itself. Both hit handlers derive the
 * blast size from the owner and build an EntityExplosion at the projectile's position. They pass a
 * filter that spares anything related to the owner. EntityExplosion damages and pushes nearby
 * entities, sends particles and plays a sound, and it never breaks blocks.
 */
package buddy.entity.projectile;

import buddy.entity.BuddyEntitySelectors;
import buddy.entity.BuddyTemplate;
import buddy.init.BuddyEntities;
import buddy.init.BuddyItems;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerExplosion;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class Dynamite extends ThrowableItemProjectile {

	public Dynamite(EntityType<Dynamite> type, Level level) {
		super(type, level);
	}

	/**
	 * A living thrower becomes the owner, and the owner sets the blast size and appears in the
	 * damage source.
	 */
	public Dynamite(Level level, LivingEntity ent) {
		super(BuddyEntities.DYNAMITE.get(), ent, level, BuddyItems.DYNAMITE.get().getDefaultInstance());
	}

	public Dynamite(Level level, double x, double y, double z) {
		super(BuddyEntities.DYNAMITE.get(), x, y, z, level, BuddyItems.DYNAMITE.get().getDefaultInstance());
	}

	@Override
	protected Item getDefaultItem() {
		return BuddyItems.DYNAMITE.get();
	}

	@Override
	public void tick() {
		super.tick();
		// Smoke is added only on the client, once per tick at the current position with no
		// velocity, so it traces the flight path.
		if (this.level().isClientSide()) {
			level().addParticle(ParticleTypes.SMOKE, this.getX(), this.getY(), this.getZ(), 0, 0, 0);
		}
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		super.onHitEntity(result);
		if (this.level() instanceof ServerLevel serverLevel) {
			// For a BuddyTemplate owner, size is one plus half its attack damage, truncated;
			// attack damage 5 gives 1 + (int)2.5 = 3. Any other owner gives 1 + 1 = 2.
			int size = 1 + (this.getOwner() instanceof BuddyTemplate buddy ? (int)(buddy.getAttackDamage() / 2.0F) : 1);
			EntityExplosion explosion = new EntityExplosion(serverLevel, getOwner(), this.position(), size);
			// The filter drops every entity that isRelated reports for the owner, so those
			// entities take neither damage nor knockback.
			explosion.explode(damageSources().explosion(this, getOwner()), e -> !BuddyEntitySelectors.isRelated(getOwner(), e));
			// Discarding right after the blast keeps each projectile to a single detonation.
			this.discard();
		}
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		super.onHitBlock(result);
		if (this.level() instanceof ServerLevel serverLevel) {
			// Same size rule and blast as an entity hit, so a block hit and an entity hit give
			// identical explosions.
			int size = 1 + (this.getOwner() instanceof BuddyTemplate buddy ? (int)(buddy.getAttackDamage() / 2.0F) : 1);
			EntityExplosion explosion = new EntityExplosion(serverLevel, getOwner(), this.position(), size);
			explosion.explode(damageSources().explosion(this, getOwner()), e -> !BuddyEntitySelectors.isRelated(getOwner(), e));
			this.discard();
		}
	}

	/**
	 * Holds the world, owner, centre and radius for one entity-only blast, which explode then
	 * applies.
	 */
	public static class EntityExplosion {
		private final ServerLevel level;
		private final Entity owner;
		private final Vec3 pos;
		private final int size;

		public EntityExplosion(ServerLevel level, Entity owner, Vec3 pos, int size) {
			this.level = level;
			this.owner = owner;
			this.pos = pos;
			this.size = size;
		}

		public void explode(DamageSource damageSource, Predicate<Entity> affectCondition) {
			// This ServerExplosion is never set off. It serves only as the argument to
			// ignoreExplosion, and its KEEP interaction with fire off leaves blocks alone.
			var explosion = new ServerExplosion(this.level, this.owner, null, null, this.pos, this.size, false, Explosion.BlockInteraction.KEEP);

			// Size acts as the radius: any entity whose squared distance exceeds size squared is
			// skipped.
			int maxDistanceSqr = (this.size) * (this.size);

			// The search box reaches 2*size from the centre, wider than the radius. getEntities
			// leaves out the owner itself, and the filter runs before the distance check.
			List<Entity> entities = this.level.getEntities(this.owner, new AABB(this.pos, this.pos).inflate(this.size * 2.0), affectCondition);
			for (Entity entity : entities) {
				if (!entity.ignoreExplosion(explosion)) {
					double distanceSqr = entity.distanceToSqr(this.pos);
					if (distanceSqr <= maxDistanceSqr) {
						// Falls off linearly with squared distance and scales by how much of the
						// entity is visible from the centre. For size 3 and a fully exposed entity
						// 1.5 blocks away: 1 - 2.25/9 = 0.75.
						float damageFactor = (1.0F - (float) (distanceSqr / maxDistanceSqr)) * ServerExplosion.getSeenPercent(this.pos, entity);
						// The 0.75 case gives 1 + 0.75*7*3*2 = 32.5, and any entity inside the
						// radius takes at least 1.
						float damage = 1.0F + (damageFactor * 7.0F * this.size * 2F);
						entity.hurtServer(this.level, damageSource, damage);

						double knockbackForce = damageFactor;
						if (entity instanceof LivingEntity livingEntity) {
							// Living entities keep only the share of knockback their explosion
							// knockback resistance does not cover; resistance 1 removes it
							// entirely.
							knockbackForce = damageFactor * (1.0 - livingEntity.getAttributeValue(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE));
						}

						// Pushes straight away from the centre, with a length equal to the
						// computed force.
						Vec3 knockbackVector = entity.position().subtract(this.pos).normalize().scale(knockbackForce);
						entity.addDeltaMovement(knockbackVector);
					}
				}
			}

			//Particles
			this.level.sendParticles(ParticleTypes.EXPLOSION, this.pos.x, this.pos.y, this.pos.z, Math.min(this.size * this.size / 4, 2000), Math.min(this.size / 4.0, 6F), Math.min(this.size / 4.0, 6F), Math.min(this.size / 4.0, 6F), 0);
			// The explosion burst above sends size squared over four particles by integer
			// division, so size 1 sends none and size 3 sends 2. This poof cloud sends size
			// squared particles, capped at 4000, with speed size/8 up to 1.5.
			this.level.sendParticles(ParticleTypes.POOF, this.pos.x, this.pos.y, this.pos.z, Math.min(this.size * this.size, 4000), 0, 0, 0, Math.min(this.size / 8.0, 1.5F));

			//Sound
			this.level.playSound(null, this.pos.x, this.pos.y, this.pos.z, SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 4.0F, (1.0F + (this.level.getRandom().nextFloat() - this.level.getRandom().nextFloat()) * 0.2F) * 0.7F);
		}
	}
}
