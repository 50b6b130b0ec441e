/*
 * A short-lived, invulnerable entity that carries a target point and a color, both synched to
 * clients through entity data. The server discards it when its tick countdown reaches exactly
 * zero, and clients count down the same field. Nothing is saved, so the lifetime is not kept
 * across reloads.
 */
package buddy.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class LaserEntity extends Entity {

	/**
	 * Target position and color are held as Vector3f so the VECTOR3 serializer can sync them.
	 */
	public static final EntityDataAccessor<Vector3f> TARGET = SynchedEntityData.defineId(LaserEntity.class, EntityDataSerializers.VECTOR3);
	public static final EntityDataAccessor<Vector3f> COLOR = SynchedEntityData.defineId(LaserEntity.class, EntityDataSerializers.VECTOR3);

	private int lifeTime;

	public LaserEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	public LaserEntity(EntityType<?> type, Level level, Vec3 target, Vector3f color, int lifeTime) {
		this(type, level);
		// Setting these after this(type, level) works because the Entity constructor has already
		// run defineSynchedData and registered both accessors.
		this.entityData.set(TARGET, target.toVector3f());
		this.entityData.set(COLOR, color);
		this.lifeTime = lifeTime;
	}

	@Override
	public void tick() {
		super.tick();
		// Removal is left to the server, and only on an exact zero.
		if (!this.level().isClientSide() && this.lifeTime == 0) this.discard();
		this.lifeTime--;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		// Zero vectors stay as the values until the second constructor sets real ones.
		builder.define(TARGET, new Vector3f());
		builder.define(COLOR, new Vector3f());
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		// No save
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		// No save
	}
}
