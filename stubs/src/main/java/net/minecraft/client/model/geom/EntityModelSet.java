// Stand-in for Minecraft's EntityModelSet.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.builders.*;

public class EntityModelSet {
    /**
     * Only llama spit is built in; real sets hold every vanilla layer.
     */
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> ROOTS = new HashMap<>(Map.<ModelLayerLocation, Supplier<LayerDefinition>>of(ModelLayers.LLAMA_SPIT, LlamaSpitModel::createBodyLayer));
    public ModelPart bakeLayer(ModelLayerLocation layer) {
        Supplier<LayerDefinition> def = ROOTS.get(layer);
        if (def == null) throw new IllegalArgumentException("No model for layer " + layer);
        return def.get().bakeRoot();
    }
}
