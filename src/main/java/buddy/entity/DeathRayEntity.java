/*
 * A short-lived, invulnerable damage column tied to an owner entity. The server counts
 * deathRayTime down from 20 and, every fourth tick, hurts living entities in a box rising 100
 * blocks above the ray, skipping those BuddyEntitySelectors.isRelated links to the owner. Once the
 * timer reaches zero it discards itself. Owner and indirect owner are saved only as UUIDs, and the
 * live owner reference is set only by the second constructor.
 */
package buddy.entity;

import buddy.init.BuddyEntities;
import buddy.init.bootstrap.damage_type.BuddyDamageTypes;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DeathRayEntity extends Entity implements OwnableEntity {
	/**
	 * Ticks left; starting at 20 gives damage pulses at 20, 16, 12, 8, 4 and 0, six in all.
	 */
	private int deathRayTime = 20;
	/**
	 * Live reference used for relation checks and as the damage source; it is not saved, so
	 * readAdditionalSaveData leaves it unset.
	 */
	private Entity owner;
	private UUID ownerUUID;
	private UUID indirectOwnerUUID;

	public DeathRayEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	public DeathRayEntity(Level level, Vec3 pos, Entity owner, @Nullable Entity indirectOwner) {
		this(BuddyEntities.DEATH_RAY_ENTITY.get(), level);
		this.setPos(pos);
		this.owner = owner;
		this.ownerUUID = owner.getUUID();
		if (indirectOwner != null) {
			this.indirectOwnerUUID = indirectOwner.getUUID();
		}
	}

	@Override
	public void tick() {
		super.tick();
		if (!this.level().isClientSide()) {
			if (this.deathRayTime % 4 == 0) {
				// Width eases from 1.25 down to 0 as time runs out: at 20 it is 1.25*(1-0)=1.25,
				// at 16 it is 1.25*(1-0.04)=1.2, and at 0 it is 1.25*(1-1)=0.
				double deathRayWidth = 1.25 * (1.0 - Mth.square(1.0 - ((double)this.deathRayTime / 20)));
				AABB deathRayBox = new AABB(this.getX() - 0.5, this.getY() - 0.5, this.getZ() - 0.5, this.getX() + 0.5, this.getY() + 100, this.getZ() + 0.5).inflate(deathRayWidth);
				List<LivingEntity> entities = this.level().getEntitiesOfClass(LivingEntity.class, deathRayBox);
				for (LivingEntity entity : entities) {
					if (!BuddyEntitySelectors.isRelated(this.owner, entity)) {
						// Wider pulses hit harder: at time 20 this is 1.25*10=12.5, plus the
						// owner's attack damage if it is a BuddyTemplate, else plus 1.
						float damage = (float)deathRayWidth * 10 + (this.owner instanceof BuddyTemplate buddy ? buddy.getAttackDamage() : 1);
						entity.hurtServer((ServerLevel)this.level(), new DamageSource(BuddyDamageTypes.getDamageType(this.level().registryAccess(), BuddyDamageTypes.DEATH_RAY), this.owner), damage);
					}
				}
			}
			// Checked after the damage pass so the final pulse at time 0 still lands before
			// removal.
			if (this.deathRayTime <= 0) this.discard();
		}
		this.deathRayTime--; // Counts down on both client and server
	}

	public int getDeathRayTime() {
		return this.deathRayTime;
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Always refuses damage, so attacks cannot destroy the ray early.
		return false;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		// No synched data
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		if (tag.hasUUID("owner")) {
			this.ownerUUID = tag.getUUID("owner");
		}
		if (tag.hasUUID("indirect_owner")) {
			this.indirectOwnerUUID = tag.getUUID("indirect_owner");
		}
		// getInt yields 0 when the key is absent, so such a ray fires one zero-width pulse on its
		// next server tick and is then discarded.
		this.deathRayTime = tag.getInt("death_ray_time");
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		if (this.ownerUUID != null) {
			tag.putUUID("owner", this.ownerUUID);
		}
		if (this.indirectOwnerUUID != null) {
			tag.putUUID("indirect_owner", this.indirectOwnerUUID);
		}
		tag.putInt("death_ray_time", this.deathRayTime);

	}

	@Override
	public UUID getOwnerUUID() {
		return this.ownerUUID;
	}
}
