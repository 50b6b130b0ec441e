/*
 * A player-shaped humanoid model that adjusts arms and legs from a buddy render state after the
 * standard humanoid animation. The state passed to setupAnim must be a BuddyRenderState, or the
 * cast throws.
 */
package buddy.client.model;

import buddy.abilities.BuddyAbility;
import buddy.client.renderer.states.BuddyRenderState;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.util.Mth;

public class BuddyModel extends HumanoidModel<PlayerRenderState> {
    public BuddyModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createLayerDefintion(CubeDeformation deformation) {
        // Uses the wide-arm player mesh (slim false) on a 64x64 texture.
        return LayerDefinition.create(PlayerModel.createMesh(deformation, false), 64, 64);
    }

    @Override
    public void setupAnim(PlayerRenderState state) {
        super.setupAnim(state);
        BuddyRenderState buddyState = (BuddyRenderState) state;
        if (buddyState.armPose == BuddyAbility.BuddyArmPose.GUN) {
            // Subtracting HALF_PI raises the arm to horizontal, and adding the head pitch and yaw
            // points it where the head looks.
            this.rightArm.xRot = this.head.xRot - Mth.HALF_PI;
            this.rightArm.yRot = this.head.yRot;
        } else if (buddyState.armPose == BuddyAbility.BuddyArmPose.TWO_HANDED) {
            // A fixed pose with both arms raised about 57 degrees (1 rad) and turned 0.3 rad
            // toward the middle.
            this.rightArm.xRot = -1.0F;
            this.leftArm.xRot = -1.0F;
            this.rightArm.yRot = -0.3F;
            this.leftArm.yRot = 0.3F;
        }
        if (buddyState.isSitting) {
            // Moving the root down 4 units and swinging both legs forward 90 degrees gives a
            // seated pose, with the legs splayed 0.2 rad outward.
            this.root().y += 4.0F;
            this.rightLeg.xRot = -Mth.HALF_PI;
            this.leftLeg.xRot = -Mth.HALF_PI;
            this.rightLeg.yRot = 0.2F;
            this.leftLeg.yRot = -0.2F;
        }
    }
}
