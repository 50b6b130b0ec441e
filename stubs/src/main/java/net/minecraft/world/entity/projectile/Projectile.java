// Stand-in for Minecraft's Projectile: only what Buddy Mod calls; hits are found by AABB overlap.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void setOwner(@Nullable Entity owner) { cachedOwner = owner; ownerUUID = owner == null ? null : owner.getUUID(); }
    @Nullable public Entity getOwner() {
        // Only a player can be found again from the saved UUID here; Minecraft looks up any entity
        // as the owner.
        if (cachedOwner == null && ownerUUID != null) cachedOwner = level().getPlayerByUUID(ownerUUID);
        return cachedOwner;
    }
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).normalize().add(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy).scale(velocity);
        setDeltaMovement(v);
        setYRot((float) Math.toDegrees(Math.atan2(v.x, v.z)));
        setXRot((float) Math.toDegrees(Math.atan2(v.y, v.horizontalDistance())));
        yRotO = getYRot(); xRotO = getXRot();
    }
    /**
     * The owner can never be hit here; Minecraft lets a projectile hit its owner once the
     * projectile has left the owner.
     */
    protected boolean canHitEntity(Entity target) { return target.canBeHitByProjectile() && !target.isSpectator() && target != getOwner() && target.getVehicle() != this; }
    protected void onHit(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY) onHitEntity((EntityHitResult) result);
        else if (result.getType() == HitResult.Type.BLOCK) onHitBlock((BlockHitResult) result);
    }
    protected void onHitEntity(EntityHitResult result) {}
    protected void onHitBlock(BlockHitResult result) {}
    protected void checkHit() { HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity); if (hit.getType() != HitResult.Type.MISS) onHit(hit); }
    protected void updateRotation() { Vec3 v = getDeltaMovement(); if (v.lengthSqr() > 0) { setYRot((float) Math.toDegrees(Math.atan2(v.x, v.z))); setXRot((float) Math.toDegrees(Math.atan2(v.y, v.horizontalDistance()))); } }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { if (ownerUUID != null) tag.putUUID("Owner", ownerUUID); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.hasUUID("Owner")) { ownerUUID = tag.getUUID("Owner"); cachedOwner = null; } }
}
