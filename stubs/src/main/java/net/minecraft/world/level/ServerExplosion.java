// Stand-in for Minecraft's ServerExplosion: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ServerExplosion implements Explosion {
    public ServerExplosion(ServerLevel level, @Nullable Entity source, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator damageCalculator, Vec3 center, float radius, boolean fire, BlockInteraction blockInteraction) {}
    public static float getSeenPercent(Vec3 center, Entity entity) {
        AABB b = entity.getBoundingBox();
        int seen = 0;
        // This always tests a fixed 3×3×3 grid of 27 points. Minecraft spaces its sample grid by
        // the size of the bounding box.
        for (int i = 0; i < 27; i++) {
            Vec3 p = new Vec3(b.minX + (b.maxX - b.minX) * (i % 3) / 2, b.minY + (b.maxY - b.minY) * (i / 3 % 3) / 2, b.minZ + (b.maxZ - b.minZ) * (i / 9) / 2);
            if (entity.level().clip(new ClipContext(p, center, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getType() == HitResult.Type.MISS) seen++;
        }
        return seen / 27f;
    }
}
