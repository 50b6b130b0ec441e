/*
 * Wraps another baked model and sets every quad it returns to maximum emissivity, so the block
 * draws at full brightness whatever the surrounding light.
 */
package buddy.client.model.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.QuadTransformers;
import net.minecraftforge.client.model.data.ModelData;

public class EmissiveBakedModel extends BakedModelWrapper<BakedModel> {
    public EmissiveBakedModel(BakedModel originalModel) {
        super(originalModel);
    }

    @Override
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource rand, ModelData data, @Nullable RenderType renderType) {
        // Fetches the wrapped model's quads for the same state, side and render type on each call,
        // then transforms them; all other methods fall through to the wrapped model by way of
        // BakedModelWrapper.
        return QuadTransformers.settingMaxEmissivity().process(super.getQuads(state, side, rand, data, renderType));
    }
}
