// Stand-in for Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.*;

public class ModelLayers {
    public static final ModelLayerLocation LLAMA_SPIT = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("llama_spit"), "main");
}
