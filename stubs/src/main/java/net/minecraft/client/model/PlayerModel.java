// Stand-in for Minecraft's PlayerModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;

/**
 * Holds only the mesh factory; the real PlayerModel is a HumanoidModel with parts and animation.
 */
public class PlayerModel {
    public static MeshDefinition createMesh(CubeDeformation d, boolean slim) {
        MeshDefinition mesh = HumanoidModel.createMesh(d, 0);
        PartDefinition root = mesh.getRoot();
        float w = slim ? 3 : 4, y = slim ? 2.5f : 2;
        root.addOrReplaceChild("left_arm", box(-1, -2, w, 12, d), PartPose.offset(5, y, 0)).addOrReplaceChild("left_sleeve", box(-1, -2, w, 12, d.extend(0.25f)), PartPose.ZERO);
        root.addOrReplaceChild("right_arm", box(1 - w, -2, w, 12, d), PartPose.offset(-5, y, 0)).addOrReplaceChild("right_sleeve", box(1 - w, -2, w, 12, d.extend(0.25f)), PartPose.ZERO);
        root.getChild("left_leg").addOrReplaceChild("left_pants", box(-2, 0, 4, 12, d.extend(0.25f)), PartPose.ZERO);
        root.getChild("right_leg").addOrReplaceChild("right_pants", box(-2, 0, 4, 12, d.extend(0.25f)), PartPose.ZERO);
        root.getChild("body").addOrReplaceChild("jacket", box(-4, 0, 8, 12, d.extend(0.25f)), PartPose.ZERO);
        return mesh;
    }
    private static CubeListBuilder box(float x, float y, float w, float h, CubeDeformation d) { return CubeListBuilder.create().addBox(x, y, -2, w, h, 4, d); }
}
