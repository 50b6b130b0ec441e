// Stand-in for Minecraft's HumanoidModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.function.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

public class HumanoidModel<T extends HumanoidRenderState> extends EntityModel<T> {
    /**
     * Identity here; the real transformer rescales parts for baby models.
     */
    public static final UnaryOperator<MeshDefinition> BABY_TRANSFORMER = mesh -> mesh;
    public final ModelPart head, hat, body, rightArm, leftArm, rightLeg, leftLeg;
    public HumanoidModel(ModelPart root) { this(root, RenderType::entityCutoutNoCull); }
    public HumanoidModel(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
        super(root, renderType);
        head = root.getChild("head"); hat = head.getChild("hat"); body = root.getChild("body");
        rightArm = root.getChild("right_arm"); leftArm = root.getChild("left_arm"); rightLeg = root.getChild("right_leg"); leftLeg = root.getChild("left_leg");
    }
    public static MeshDefinition createMesh(CubeDeformation d, float y) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().addBox(-4, -8, -4, 8, 8, 8, d), PartPose.offset(0, y, 0))
            .addOrReplaceChild("hat", CubeListBuilder.create().addBox(-4, -8, -4, 8, 8, 8, d.extend(0.5f)), PartPose.ZERO);
        root.addOrReplaceChild("body", CubeListBuilder.create().addBox(-4, 0, -2, 8, 12, 4, d), PartPose.offset(0, y, 0));
        root.addOrReplaceChild("right_arm", CubeListBuilder.create().addBox(-3, -2, -2, 4, 12, 4, d), PartPose.offset(-5, 2 + y, 0));
        root.addOrReplaceChild("left_arm", CubeListBuilder.create().addBox(-1, -2, -2, 4, 12, 4, d), PartPose.offset(5, 2 + y, 0));
        root.addOrReplaceChild("right_leg", CubeListBuilder.create().addBox(-2, 0, -2, 4, 12, 4, d), PartPose.offset(-1.9f, 12 + y, 0));
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().addBox(-2, 0, -2, 4, 12, 4, d), PartPose.offset(1.9f, 12 + y, 0));
        return mesh;
    }
    /**
     * Only head turn and a fixed held-item arm tilt are set; the real model also swings limbs for
     * walking, attacking and crouching.
     */
    public void setupAnim(T state) {
        super.setupAnim(state);
        head.yRot = state.yRot * Mth.DEG_TO_RAD;
        head.xRot = state.xRot * Mth.DEG_TO_RAD;
        if (state.rightArmPose == ArmPose.ITEM) rightArm.xRot = -Mth.PI / 10;
        if (state.leftArmPose == ArmPose.ITEM) leftArm.xRot = -Mth.PI / 10;
    }
    public void copyPropertiesTo(HumanoidModel<T> m) {
        m.head.copyFrom(head); m.hat.copyFrom(hat); m.body.copyFrom(body); m.rightArm.copyFrom(rightArm);
        m.leftArm.copyFrom(leftArm); m.rightLeg.copyFrom(rightLeg); m.leftLeg.copyFrom(leftLeg);
    }
    public void translateToHand(HumanoidArm arm, PoseStack stack) { root.translateAndRotate(stack); (arm == HumanoidArm.LEFT ? leftArm : rightArm).translateAndRotate(stack); }
    public enum ArmPose { EMPTY, ITEM }
}
