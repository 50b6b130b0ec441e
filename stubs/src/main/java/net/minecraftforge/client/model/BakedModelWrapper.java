// Stand-in for Forge's BakedModelWrapper.
package net.minecraftforge.client.model;

import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.data.ModelData;

/**
 * Only these three calls forward to the wrapped model here, while Forge's class forwards every
 * BakedModel method.
 */
public abstract class BakedModelWrapper<T extends BakedModel> implements BakedModel {
    protected final T originalModel;
    public BakedModelWrapper(T originalModel) { this.originalModel = originalModel; }
    public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random) { return originalModel.getQuads(state, side, random); }
    public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random, ModelData data, RenderType renderType) { return originalModel.getQuads(state, side, random, data, renderType); }
    public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource random, ModelData data) { return originalModel.getRenderTypes(state, random, data); }
}
