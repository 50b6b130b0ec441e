/*
 * Reuses the vanilla wolf mesh without deformation on a 64x32 texture, so the entity renders with
 * the wolf's shape and animation.
 */
package buddy.client.model;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class LumpiModel extends WolfModel {
    public LumpiModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(WolfModel.createMeshDefinition(CubeDeformation.NONE), 64, 32);
    }
}
