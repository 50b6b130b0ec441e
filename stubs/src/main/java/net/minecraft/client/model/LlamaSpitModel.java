// Stand-in for Minecraft's LlamaSpitModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

/**
 * One 2-unit cube stands in for the several boxes of Minecraft's model.
 */
public class LlamaSpitModel extends EntityModel<EntityRenderState> {
    public LlamaSpitModel(ModelPart root) { super(root); }
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("main", CubeListBuilder.create().addBox(-1, -1, -1, 2, 2, 2), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 32);
    }
}
