// Stand-in for Minecraft's ThrowableProjectile: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) { this(type, level); setPos(x, y, z); }
    protected double getDefaultGravity() { return 0.03; }
    @Override public void tick() {
        checkHit();
        if (isRemoved()) return;
        super.tick();
        updateRotation();
        // Drag is 0.99 even in water here; Minecraft uses 0.8 while the projectile is in water.
        setDeltaMovement(getDeltaMovement().scale(0.99).add(0, -getDefaultGravity(), 0));
    }
}
