// Stand-in for Minecraft's FlowerPotBlock: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlowerPotBlock extends Block {
    private static final VoxelShape SHAPE = Block.box(5, 0, 5, 11, 6, 11);
    private final Block potted;
    public FlowerPotBlock(Block potted, BlockBehaviour.Properties properties) { super(properties); this.potted = potted; }
    public Block getPotted() { return potted; }
    @Override protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }
}
