// Stand-in for Minecraft's BlockPlaceContext: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) { super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult()); }
    @Override public BlockPos getClickedPos() { BlockPos pos = super.getClickedPos(); return getLevel().getBlockState(pos).isAir() ? pos : pos.relative(getClickedFace()); }
}
