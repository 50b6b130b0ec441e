/*
 * A block with a horizontal facing property that is turned to face the player who places it, with
 * north as its default state.
 */
package buddy.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class BuddyIncubatorBlock extends HorizontalDirectionalBlock {
    /**
     * Codec built from the properties-only constructor; codec() returns it so the block type can
     * be serialized.
     */
    public static final MapCodec<BuddyIncubatorBlock> CODEC = simpleCodec(BuddyIncubatorBlock::new);

    public BuddyIncubatorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // This setValue works because createBlockStateDefinition added FACING to the state
        // definition.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext placeContext) {
        // The horizontal direction is where the player looks, so its opposite turns the front
        // toward them: a player looking east places a block facing west.
        return this.defaultBlockState().setValue(FACING, placeContext.getHorizontalDirection().getOpposite());
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }
}
