// Stand-in for Forge's QuadTransformers.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.block.model.BakedQuad;

public final class QuadTransformers {
    public static IQuadTransformer settingMaxEmissivity() { return settingEmissivity(15); }
    /**
     * There is no range check here, while Forge rejects an emissivity outside 0 to 15.
     */
    public static IQuadTransformer settingEmissivity(int emissivity) {
        return q -> {
            int[] v = q.getVertices().clone();
            for (int i = IQuadTransformer.UV2; i < v.length; i += IQuadTransformer.STRIDE) v[i] = LightTexture.pack(emissivity, emissivity);
            return new BakedQuad(v, q.getTintIndex(), q.getDirection(), q.getSprite(), q.isShade(), emissivity);
        };
    }
}
