// Stand-in for Minecraft's ServerExplosion: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ServerExplosion implements Explosion {
    private final ServerLevel level;
    private final Entity source;
    private final DamageSource damageSource;
    private final Vec3 center;
    private final float radius;
    private final BlockInteraction blockInteraction;
    public ServerExplosion(ServerLevel level, @Nullable Entity source, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator damageCalculator, Vec3 center, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level; this.source = source; this.center = center; this.radius = radius; this.blockInteraction = blockInteraction;
        this.damageSource = damageSource != null ? damageSource : new DamageSources(level.registryAccess()).explosion(source, source);
    }
    @Override public Entity getDirectSourceEntity() { return source; }
    @Override public Vec3 center() { return center; }
    @Override public float radius() { return radius; }
    @Override public BlockInteraction getBlockInteraction() { return blockInteraction; }
    public static float getSeenPercent(Vec3 center, Entity entity) {
        AABB b = entity.getBoundingBox();
        int seen = 0;
        for (int i = 0; i < 27; i++) {
            Vec3 p = new Vec3(b.minX + (b.maxX - b.minX) * (i % 3) / 2, b.minY + (b.maxY - b.minY) * (i / 3 % 3) / 2, b.minZ + (b.maxZ - b.minZ) * (i / 9) / 2);
            if (entity.level().clip(new ClipContext(p, center, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getType() == HitResult.Type.MISS) seen++;
        }
        return seen / 27f;
    }
    public void explode() {
        float d = radius * 2;
        for (Entity e : level.getEntities(source, new AABB(center, center).inflate(d))) {
            double dist = Math.sqrt(e.distanceToSqr(center)) / d;
            if (e.ignoreExplosion(this) || dist > 1) continue;
            double impact = (1 - dist) * getSeenPercent(center, e);
            e.hurtServer(level, damageSource, (float) ((impact * impact + impact) / 2 * 7 * d + 1));
            e.addDeltaMovement(e.position().subtract(center).normalize().scale(impact));
        }
        if (blockInteraction == BlockInteraction.KEEP) return;
        int r = (int) Math.ceil(radius);
        BlockPos c = BlockPos.containing(center.x, center.y, center.z);
        for (int x = -r; x <= r; x++) for (int y = -r; y <= r; y++) for (int z = -r; z <= r; z++) if (x * x + y * y + z * z <= radius * radius) level.removeBlock(c.offset(x, y, z), false);
    }
}
