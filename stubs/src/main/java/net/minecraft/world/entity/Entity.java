// Stand-in for Minecraft's Entity: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private AABB bb;
    private float yRot, xRot;
    private RemovalReason removalReason;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    public double xo, yo, zo;
    public float yRotO, xRotO;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(random.nextLong(), random.nextLong());
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
        setPos(0, 0, 0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);
    public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);
    @Override public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}
    public SynchedEntityData getEntityData() { return entityData; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public RandomSource getRandom() { return random; }
    /**
     * Builds a new DamageSources on every call; Minecraft's entity returns the level's shared one.
     */
    public DamageSources damageSources() { return new DamageSources(level.registryAccess()); }

    public void tick() {
        xo = getX(); yo = getY(); zo = getZ(); yRotO = yRot; xRotO = xRot;
        tickCount++;
        if (vehicle != null) {
            if (vehicle.isRemoved()) stopRiding(); else setPos(vehicle.getX(), vehicle.getY() + vehicle.getBbHeight(), vehicle.getZ());
        } else if (deltaMovement.lengthSqr() > 0) move(MoverType.SELF, deltaMovement);
    }

    /**
     * Adds the movement with no collision against blocks or entities; Minecraft's move clips it to
     * terrain and sets onGround.
     */
    public void move(MoverType type, Vec3 movement) { setPos(position.add(movement)); }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); bb = getDimensions(Pose.STANDING).makeBoundingBox(x, y, z); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); xo = x; yo = y; zo = z; setYRot(yRot); setXRot(xRot); }
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
    public AABB getBoundingBox() { return bb; }
    public float getBbWidth() { return getDimensions(Pose.STANDING).width(); }
    public float getBbHeight() { return getDimensions(Pose.STANDING).height(); }
    public float getEyeHeight() { return getDimensions(Pose.STANDING).eyeHeight(); }
    public double getEyeY() { return getY() + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public double getRandomX(double scale) { return getX() + getBbWidth() * (2 * random.nextDouble() - 1) * scale; }
    public double getRandomY() { return getY() + getBbHeight() * random.nextDouble(); }
    public double getRandomZ(double scale) { return getZ() + getBbWidth() * (2 * random.nextDouble() - 1) * scale; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void addDeltaMovement(Vec3 v) { deltaMovement = deltaMovement.add(v); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public float getViewYRot(float partialTicks) { return yRot; }
    public Vec3 getViewVector(float partialTicks) {
        double f = xRot * Math.PI / 180, g = -getViewYRot(partialTicks) * Math.PI / 180;
        return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }
    public float distanceTo(Entity e) { return (float) Math.sqrt(distanceToSqr(e)); }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.position()); }
    public double distanceToSqr(Vec3 v) { return position.distanceToSqr(v); }
    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }

    public void remove(RemovalReason reason) { setRemoved(reason); }
    public void discard() { remove(RemovalReason.DISCARDED); }
    /**
     * Overwrites any earlier reason and always stops riding; Minecraft keeps the first reason,
     * stops riding only when killed or discarded, and tells the level to drop the entity.
     */
    public void setRemoved(RemovalReason reason) { removalReason = reason; ejectPassengers(); stopRiding(); }
    public boolean isRemoved() { return removalReason != null; }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isSpectator() { return false; }
    public boolean isPickable() { return false; }
    public boolean canBeHitByProjectile() { return isAlive() && isPickable(); }
    public boolean ignoreExplosion(Explosion explosion) { return false; }
    public boolean shouldRender(double x, double y, double z) { return true; }

    public boolean startRiding(Entity vehicle) {
        // Refuses only riding itself or the same vehicle again; Minecraft also refuses a vehicle
        // that rides this entity further down the chain or that will not accept passengers.
        if (vehicle == this.vehicle || vehicle == this) return false;
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        setPos(vehicle.getX(), vehicle.getY() + vehicle.getBbHeight(), vehicle.getZ());
        return true;
    }
    public void stopRiding() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
    public void ejectPassengers() { new ArrayList<>(passengers).forEach(Entity::stopRiding); }
    @Nullable public Entity getVehicle() { return vehicle; }
    public boolean isPassenger() { return vehicle != null; }

    public void handleEntityEvent(byte id) {}
    /**
     * Does nothing here; Minecraft posts the event to the level at this entity's position.
     */
    public void gameEvent(Holder<GameEvent> event, @Nullable Entity entity) {}
    /**
     * Always uses the neutral source and ignores silence; Minecraft uses getSoundSource() and
     * plays nothing for a silent entity.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, volume, pitch); }
    @Nullable public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        if (stack.isEmpty()) return null;
        // No pickup delay is set; Minecraft gives the dropped item its default delay before it can
        // be picked up.
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }
    public Component getName() { return getType().getDescription(); }
    public Component getDisplayName() { return getName(); }
    public void recreateFromPacket(ClientboundAddEntityPacket packet) {
        setId(packet.getId()); setUUID(packet.getUUID()); moveTo(packet.getX(), packet.getY(), packet.getZ(), packet.getYRot(), packet.getXRot());
    }

    public boolean save(CompoundTag tag) {
        // Refuses any removed entity; Minecraft still saves one unloaded to a chunk.
        if (isRemoved() || isPassenger()) return false;
        tag.putString("id", EntityType.getKey(getType()).toString());
        saveWithoutId(tag);
        return true;
    }
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", list(DoubleTag.valueOf(getX()), DoubleTag.valueOf(getY()), DoubleTag.valueOf(getZ())));
        tag.put("Motion", list(DoubleTag.valueOf(deltaMovement.x), DoubleTag.valueOf(deltaMovement.y), DoubleTag.valueOf(deltaMovement.z)));
        tag.put("Rotation", list(FloatTag.valueOf(yRot), FloatTag.valueOf(xRot)));
        tag.putUUID("UUID", uuid);
        addAdditionalSaveData(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", Tag.TAG_DOUBLE), motion = tag.getList("Motion", Tag.TAG_DOUBLE), rot = tag.getList("Rotation", Tag.TAG_FLOAT);
        setDeltaMovement(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        moveTo(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2), rot.getFloat(0), rot.getFloat(1));
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        readAdditionalSaveData(tag);
    }
    private static ListTag list(Tag... tags) { ListTag l = new ListTag(); l.addAll(Arrays.asList(tags)); return l; }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
