/*
 * A plain block with no behaviour beyond what its given properties set.
 */
package buddy.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TrolloBlock extends Block {
    public TrolloBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
