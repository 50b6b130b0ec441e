// Stand-in for Minecraft's ProjectileUtil: only what Buddy Mod calls; hits are found by AABB overlap.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

/**
 * Finds blocks first, then the nearest entity before any block hit; an entity whose 0.3-inflated
 * box already overlaps the projectile counts as hit at the start point.
 */
public final class ProjectileUtil {
    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.position(), to = from.add(projectile.getDeltaMovement());
        HitResult block = projectile.level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (block.getType() != HitResult.Type.MISS) to = block.getLocation();
        EntityHitResult entity = getEntityHitResult(projectile.level(), projectile, from, to, projectile.getBoundingBox().expandTowards(to.subtract(from)).inflate(1), filter);
        return entity != null ? entity : block;
    }
    @Nullable public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        EntityHitResult best = null;
        for (Entity e : level.getEntities(projectile, box, filter)) {
            AABB bb = e.getBoundingBox().inflate(0.3);
            Optional<Vec3> hit = bb.intersects(projectile.getBoundingBox()) ? Optional.of(from) : bb.clip(from, to);
            if (hit.isPresent() && (best == null || from.distanceToSqr(hit.get()) < from.distanceToSqr(best.getLocation()))) best = new EntityHitResult(e, hit.get());
        }
        return best;
    }
}
