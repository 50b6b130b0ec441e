// Stand-in for Minecraft's WolfModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.util.Mth;

public class WolfModel extends EntityModel<WolfRenderState> {
    private final ModelPart head, body, tail;
    public WolfModel(ModelPart root) { super(root); head = root.getChild("head"); body = root.getChild("body"); tail = root.getChild("tail"); }
    /**
     * The real wolf mesh also has ears, snout and mane parts.
     */
    public static MeshDefinition createMeshDefinition(CubeDeformation d) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().addBox(-2, -3, -2, 6, 6, 4, d), PartPose.offset(-1, 13.5f, -7));
        root.addOrReplaceChild("body", CubeListBuilder.create().addBox(-3, -2, -3, 6, 9, 6, d), PartPose.offsetAndRotation(0, 14, 2, Mth.HALF_PI, 0, 0));
        for (int i = 0; i < 4; i++) root.addOrReplaceChild("leg" + i, CubeListBuilder.create().addBox(0, 0, -1, 2, 8, 2, d), PartPose.offset(i % 2 * 3 - 2.5f, 16, i < 2 ? 7 : -4));
        root.addOrReplaceChild("tail", CubeListBuilder.create().addBox(0, 0, -1, 2, 8, 2, d), PartPose.offsetAndRotation(-1, 12, 8, Mth.PI / 5, 0, 0));
        return mesh;
    }
    /**
     * Legs never swing with walking here, unlike the real wolf model.
     */
    public void setupAnim(WolfRenderState state) {
        super.setupAnim(state);
        head.xRot = state.xRot * Mth.DEG_TO_RAD;
        head.yRot = state.yRot * Mth.DEG_TO_RAD;
        head.zRot = state.headRollAngle + state.shakeAnim;
        tail.xRot = state.tailAngle;
        if (state.isSitting) { body.y += 4; body.xRot = Mth.PI / 4; tail.y += 9; for (int i = 0; i < 4; i++) root.getChild("leg" + i).xRot = 1.5f * Mth.PI; }
    }
}
