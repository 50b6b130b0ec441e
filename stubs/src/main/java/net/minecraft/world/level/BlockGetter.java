// Stand-in for Minecraft's BlockGetter: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);
    default BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo(), d = to.subtract(from);
        double len = d.length();
        BlockPos prev = null;
        // This samples the ray every 0.05 blocks and treats any non-air block as a full cube.
        // Minecraft walks each block the ray crosses exactly and tests that block's shape.
        for (double t = 0; t <= len; t += 0.05) {
            Vec3 p = len == 0 ? from : from.add(d.scale(t / len));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            if (!pos.equals(prev) && !getBlockState(pos).isAir()) return new BlockHitResult(new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1).clip(from, to).orElse(p), prev == null ? Direction.UP : face(prev, pos), pos, false);
            prev = pos;
        }
        return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to.x, to.y, to.z));
    }
    private static Direction face(BlockPos from, BlockPos to) {
        int dx = to.getX() - from.getX(), dy = to.getY() - from.getY();
        return dx > 0 ? Direction.WEST : dx < 0 ? Direction.EAST : dy > 0 ? Direction.DOWN : dy < 0 ? Direction.UP : to.getZ() > from.getZ() ? Direction.NORTH : Direction.SOUTH;
    }
}
