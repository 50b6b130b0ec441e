/*
 * A humanoid model reduced to a single cape box hung from the body, which swings with the player
 * render state. createCapeLayer builds the mesh with every other part emptied. The constructor
 * then looks up the cape under the body, so the part names in both places must match.
 */
package buddy.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.util.Mth;

public class BuddyCapeModel extends HumanoidModel<PlayerRenderState> {
    private final ModelPart cape;

    public BuddyCapeModel(ModelPart root) {
        super(root);
        // Needs the layer built by createCapeLayer, where the cape sits under body.
        this.cape = this.body.getChild("cape");
    }

    public static LayerDefinition createCapeLayer() {
        MeshDefinition mesh = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        PartDefinition root = mesh.getRoot();
        // clearChild keeps each part but empties it, so HumanoidModel's constructor still finds
        // every part it expects while only the cape draws.
        root.clearChild("head").clearChild("hat");
        PartDefinition body = root.clearChild("body");
        root.clearChild("right_arm");
        root.clearChild("left_arm");
        root.clearChild("right_leg");
        root.clearChild("left_leg");
        // A 10x16x1 box placed 2 units behind the body and turned by PI around Y so its front
        // faces backward.
        body.addOrReplaceChild("cape", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, 0.0F, -1.0F, 10.0F, 16.0F, 1.0F), PartPose.offsetAndRotation(0.0F, 0.0F, 2.0F, 0.0F, Mth.PI, 0.0F));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(PlayerRenderState state) {
        super.setupAnim(state);
        // Tilts the cape back by a base of 6 degrees plus half the lean plus the flap, then
        // converts to radians: lean 10 and flap 4 give -(6+5+4) = -15 degrees.
        this.cape.xRot = -(6.0F + state.capeLean / 2.0F + state.capeFlap) * Mth.DEG_TO_RAD;
        this.cape.zRot = state.capeLean2 / 2.0F * Mth.DEG_TO_RAD;
    }
}
