/*
 * Draws a cape on buddy entities as an extra render layer. When the entity is visible, its cape is
 * shown and its buddy data has a cape texture, the layer poses a separate cape model to match the
 * parent body model and draws it with that texture.
 */
package buddy.client.renderer.layer;

import buddy.client.model.BuddyCapeModel;
import buddy.client.model.BuddyModel;
import buddy.client.renderer.BuddyRenderer;
import buddy.client.renderer.states.BuddyRenderState;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;

public class BuddyCapeLayer extends RenderLayer<PlayerRenderState, BuddyModel> {
    /**
     * Cape-only humanoid model, baked once in the constructor and reused on every render call.
     */
    private HumanoidModel<PlayerRenderState> model;
    
    public BuddyCapeLayer(RenderLayerParent<PlayerRenderState, BuddyModel> renderer, EntityModelSet modelSet) {
        super(renderer);
        model = new BuddyCapeModel(modelSet.bakeLayer(BuddyRenderer.CAPE));
    }

    @Override
    public void render(PoseStack stack, MultiBufferSource buffer, int light, PlayerRenderState state, float yRot, float xRot) {
        // The state is cast to BuddyRenderState here and below, so the parent renderer must supply
        // that subclass. A null cape texture skips drawing entirely.
        if(!state.isInvisible && state.showCape && ((BuddyRenderState)state).data.getCapeTexture() != null) {
            stack.pushPose();
            VertexConsumer vertexconsumer = buffer.getBuffer(RenderType.entitySolid(((BuddyRenderState)state).data.getCapeTexture()));
            // Copying the parent model's part poses first makes the cape follow the body before
            // setupAnim applies the state's animation.
            this.getParentModel().copyPropertiesTo(model);
            model.setupAnim(state);
            model.renderToBuffer(stack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
            // Restores the pose stack saved by pushPose above.
            stack.popPose();
        }
    }
    
}
