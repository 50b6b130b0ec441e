/*
 * Defines a horizontally facing research table whose outline is a base slab, a central post and
 * three stepped top slabs. Placement turns it toward the placing player and the facing picks one
 * of four outline shapes. Collision and occlusion ignore facing and use fixed shapes, and
 * pathfinding never treats it as passable.
 */
package buddy.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BuddyResearchTableBlock extends HorizontalDirectionalBlock {
    public static final MapCodec<BuddyResearchTableBlock> CODEC = simpleCodec(BuddyResearchTableBlock::new);
    /**
     * A base slab two pixels high over the full footprint, plus an 8-by-8 post from y 2 to 14;
     * every other shape includes it.
     */
    private static final VoxelShape SHAPE_COMMON = Shapes.or(
            Block.box(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            Block.box(4.0, 2.0, 4.0, 12.0, 14.0, 12.0));
    /**
     * Adds a full one-pixel slab at y 15 to 16, so entities collide with a flat top instead of the
     * stepped slabs, whose highest step reaches 17.5 and sticks out above the block.
     */
    private static final VoxelShape SHAPE_COLLISION = Shapes.or(
            SHAPE_COMMON,Block.box(0.0, 15.0, 0.0, 16.0, 16.0, 16.0)
    );
    /**
     * Each facing shape puts the lowest step (y 9.5 to 13.5) on the facing side and the highest (y
     * 13.5 to 17.5) at the back; for west, the low step spans x 1 to 6.
     */
    private static final VoxelShape SHAPE_WEST = Shapes.or(
            Block.box(1.0,9.5,0,6,13.5,16),
            Block.box(6,11.5,0,11,15.5,16),
            Block.box(11,13.5,0,16,17.5,16),
            SHAPE_COMMON
    );
    private static final VoxelShape SHAPE_NORTH = Shapes.or(
            Block.box(0,9.5,1,16,13.5,6),
            Block.box(0,11.5,6,16,15.5,11),
            Block.box(0,13.5,11,16,17.5,16),
            SHAPE_COMMON
    );
    private static final VoxelShape SHAPE_EAST = Shapes.or(
            Block.box(10,9.5,0,15,13.5,16),
            Block.box(5,11.5,0,10,15.5,16),
            Block.box(0,13.5,0,5,17.5,16),
            SHAPE_COMMON
    );
    private static final VoxelShape SHAPE_SOUTH = Shapes.or(
            Block.box(0,9.5,10,16,13.5,15),
            Block.box(0,11.5,5,16,15.5,10),
            Block.box(0,13.5,0,16,17.5,5),
            SHAPE_COMMON
    );

    public BuddyResearchTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext placeContext) {
        // Uses the opposite of the player's look direction so the front faces the player, e.g. a
        // player looking north places a table facing south.
        return this.defaultBlockState().setValue(FACING, placeContext.getHorizontalDirection().getOpposite());
    }

    /**
     * Only the base and post count for occlusion, so the stepped top does not hide neighbouring
     * faces.
     */
    @Override
    public VoxelShape getOcclusionShape(BlockState state) {
        return SHAPE_COMMON;
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        return SHAPE_COLLISION;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        switch (state.getValue(FACING)) {
            case NORTH:
                return SHAPE_NORTH;
            case EAST:
                return SHAPE_EAST;
            case SOUTH:
                return SHAPE_SOUTH;
            case WEST:
                return SHAPE_WEST;
            default:
                return SHAPE_COMMON;
        }
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public boolean isPathfindable(BlockState state, PathComputationType type) {
        // Returning false for every computation type keeps mob pathfinding from routing through
        // the table.
        return false;
    }
}
