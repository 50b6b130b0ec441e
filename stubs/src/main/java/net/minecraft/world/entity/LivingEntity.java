// Stand-in for Minecraft's LivingEntity: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private float health;
    private boolean dead;
    private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
    public float yBodyRot, yBodyRotO, yHeadRot;
    public int hurtTime, swingTime;
    public boolean swinging;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).forEach((a, v) -> attributes.put(a, new AttributeInstance(v)));
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE);
    }
    public double getAttributeValue(Holder<Attribute> attribute) { AttributeInstance i = attributes.get(attribute); return i == null ? attribute.value().getDefaultValue() : i.getValue(); }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override public void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }
    @Override public void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) health = tag.getFloat("Health"); }

    @Override public void tick() {
        yBodyRotO = yBodyRot;
        super.tick();
        aiStep();
    }
    public void aiStep() {
        if (hurtTime > 0) hurtTime--;
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
        activeEffects.values().removeIf(e -> !e.tick());
        if (!level().isClientSide()) serverAiStep();
        setDeltaMovement(getDeltaMovement().scale(0.6));
    }
    protected void serverAiStep() {}

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public void heal(float amount) { if (health > 0) setHealth(health + amount); }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override public boolean isAlive() { return !isRemoved() && health > 0; }
    @Override public boolean isPickable() { return !isRemoved(); }
    public boolean isBaby() { return false; }
    public float getAgeScale() { return isBaby() ? 0.5F : 1.0F; }
    @Override public EntityDimensions getDimensions(Pose pose) { return super.getDimensions(pose).scale(getAgeScale()); }

    @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isRemoved() || dead || health <= 0) return false;
        if (source.getEntity() instanceof LivingEntity attacker) { setLastHurtByMob(attacker); attacker.setLastHurtMob(this); }
        hurtTime = 10;
        // Takes the full amount off health, with none of the armor, resistance or hurt-cooldown
        // reduction of Minecraft's hurtServer.
        setHealth(health - amount);
        if (health <= 0) die(source);
        return true;
    }
    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        dead = true;
        health = 0;
        // Removed at once; Minecraft keeps the dead entity for a 20-tick death animation and drops
        // its loot before removal.
        remove(RemovalReason.KILLED);
    }
    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public void setLastHurtByMob(@Nullable LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobTimestamp = tickCount; }
    @Nullable public LivingEntity getLastHurtMob() { return lastHurtMob; }
    public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }
    public void setLastHurtMob(Entity mob) { if (mob instanceof LivingEntity l) { lastHurtMob = l; lastHurtMobTimestamp = tickCount; } }

    /**
     * Replaces any existing instance of the effect; Minecraft keeps the stronger or longer one and
     * can refuse the effect.
     */
    public boolean addEffect(MobEffectInstance effect) { activeEffects.put(effect.getEffect(), effect); return true; }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

    /**
     * Always empty here; Minecraft returns the item held in that hand.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return ItemStack.EMPTY; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }
    public ItemStack getItemHeldByArm(HumanoidArm arm) { return getMainArm() == arm ? getMainHandItem() : getOffhandItem(); }
    public void swing(InteractionHand hand) { swingTime = -1; swinging = true; }
    protected void updateSwingTime() { if (swinging && ++swingTime >= 6) { swingTime = 0; swinging = false; } else if (!swinging) swingTime = 0; }

    public float getYHeadRot() { return yHeadRot; }
    public void setYHeadRot(float rot) { yHeadRot = rot; }
    @Override public float getViewYRot(float partialTicks) { return yHeadRot; }
    /**
     * Always moves and returns true; Minecraft looks downward for ground, refuses spots that
     * collide, and can return false.
     */
    public boolean randomTeleport(double x, double y, double z, boolean broadcastTeleport) { moveTo(x, y, z, getYRot(), getXRot()); return true; }
    public boolean hasLineOfSight(Entity e) {
        // Has no range limit; Minecraft returns false when the eyes are more than 128 blocks
        // apart.
        return e.level() == level() && level().clip(new ClipContext(getEyePosition(), e.getEyePosition(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
    }
}
