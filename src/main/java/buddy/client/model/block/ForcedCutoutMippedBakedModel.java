/*
 * Wraps a baked model and puts its blocks in the cutout-mipped chunk layer, whatever render types
 * the wrapped model asks for.
 */
package buddy.client.model.block;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.data.ModelData;

public class ForcedCutoutMippedBakedModel extends BakedModelWrapper<BakedModel> {
    public ForcedCutoutMippedBakedModel(BakedModel originalModel) {
        super(originalModel);
    }

    @Override
    public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
        // State, random and model data are not consulted, so every block state gets this one
        // layer.
        return ChunkRenderTypeSet.of(RenderType.cutoutMipped());
    }
}
