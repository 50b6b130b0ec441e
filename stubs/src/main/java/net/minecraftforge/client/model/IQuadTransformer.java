// Stand-in for Forge's IQuadTransformer.
package net.minecraftforge.client.model;

import java.util.List;
import net.minecraft.client.renderer.block.model.BakedQuad;

public interface IQuadTransformer {
    int STRIDE = 8, UV2 = 6;
    BakedQuad process(BakedQuad quad);
    default List<BakedQuad> process(List<BakedQuad> quads) { return quads.stream().map(this::process).toList(); }
}
