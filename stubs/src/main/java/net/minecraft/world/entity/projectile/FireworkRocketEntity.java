// Stand-in for Minecraft's FireworkRocketEntity: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.projectile;

import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Only the owner is saved, through Projectile; Minecraft also saves life, lifetime, the item and
 * whether it was shot at an angle.
 */
public class FireworkRocketEntity extends Projectile implements ItemSupplier {
    private ItemStack item = ItemStack.EMPTY;
    private int life, lifetime;
    private boolean shotAtAngle;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) { super(type, level); }
    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.FIREWORK_ROCKET, level);
        setPos(x, y, z);
        item = stack.copy();
        Fireworks fireworks = stack.get(DataComponents.FIREWORKS);
        lifetime = 10 * (1 + (fireworks == null ? 0 : fireworks.flightDuration())) + random.nextInt(6) + random.nextInt(7);
        setDeltaMovement(random.triangle(0, 0.002297), 0.05, random.triangle(0, 0.002297));
    }
    public FireworkRocketEntity(Level level, Entity shooter, double x, double y, double z, ItemStack stack) { this(level, x, y, z, stack); setOwner(shooter); }
    public FireworkRocketEntity(Level level, ItemStack stack, Entity shooter, double x, double y, double z, boolean shotAtAngle) { this(level, shooter, x, y, z, stack); this.shotAtAngle = shotAtAngle; }

    @Override public void tick() {
        if (!shotAtAngle) setDeltaMovement(getDeltaMovement().multiply(1.15, 1, 1.15).add(0, 0.04, 0));
        checkHit();
        if (isRemoved()) return;
        super.tick();
        updateRotation();
        if (++life > lifetime && level() instanceof ServerLevel level) explode(level);
    }
    @Override protected void onHitEntity(EntityHitResult result) { if (level() instanceof ServerLevel level) explode(level); }
    @Override protected void onHitBlock(BlockHitResult result) { if (level() instanceof ServerLevel level) explode(level); }
    private void explode(ServerLevel level) { level.broadcastEntityEvent(this, (byte) 17); dealExplosionDamage(level); discard(); }
    private void dealExplosionDamage(ServerLevel level) {
        List<FireworkExplosion> explosions = getExplosions();
        float damage = explosions.isEmpty() ? 0 : 5.0F + explosions.size() * 2;
        if (damage <= 0) return;
        for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(5))) {
            // Every living entity within 5 blocks is hurt here; Minecraft skips any entity that it
            // cannot reach with a clear ray from the rocket.
            if (distanceToSqr(e) <= 25) e.hurtServer(level, damageSources().fireworks(this, getOwner()), damage * (float) Math.sqrt((5 - distanceTo(e)) / 5));
        }
    }
    private List<FireworkExplosion> getExplosions() { Fireworks f = item.get(DataComponents.FIREWORKS); return f == null ? List.of() : f.explosions(); }
    @Override public ItemStack getItem() { return item.isEmpty() ? new ItemStack(Items.FIREWORK_ROCKET) : item; }
}
