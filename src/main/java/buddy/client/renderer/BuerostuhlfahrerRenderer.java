/*
 * Draws the chair-rider projectile as a baked model scaled to a quarter of its size and turned to
 * face the projectile's flight direction. extractRenderState copies the projectile's yaw and pitch
 * into a LivingEntityRenderState, and render reads only those two angles back to rotate the model.
 * The model is built once per renderer instance from its baked layer.
 */
package buddy.client.renderer;

import buddy.client.model.BuerostuhlfahrerModel;
import buddy.entity.projectile.BuerostuhlfahrerProjectile;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Quaternionf;

public class BuerostuhlfahrerRenderer extends EntityRenderer<BuerostuhlfahrerProjectile, LivingEntityRenderState> {

    /**
     * Layer key handed to bakeLayer in the constructor, so a layer must be registered under this
     * location before the renderer is created.
     */
    public static final ModelLayerLocation BUEROSTUHLFAHRER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("buddy_mod", "buerostuhlfahrer"), "main");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("buddy_mod", "textures/entity/buerostuhlfahrer.png");
    /**
     * Built once from the baked layer and reused for every projectile this renderer draws.
     */
    private final BuerostuhlfahrerModel model;

    public BuerostuhlfahrerRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        model = new BuerostuhlfahrerModel(ctx.bakeLayer(BUEROSTUHLFAHRER));
    }

    @Override
    public void render(LivingEntityRenderState livingEntityRenderState, PoseStack poseStack, MultiBufferSource multiBufferSource, int light) {
        // The rotations and scale are pushed on a fresh pose and popped at the end, so they do not
        // leak into whatever is rendered after this entity.
        poseStack.pushPose();
        // Converts yaw from degrees to radians, e.g. 90 degrees gives 90/180*PI = PI/2 about the
        // vertical axis.
        poseStack.mulPose(new Quaternionf().rotateY(livingEntityRenderState.yRot / 180.0f * Mth.PI));
        // Pitch is subtracted from PI, so a level projectile (pitch 0) is turned a half turn about
        // X and one at pitch 90 gets PI/2.
        poseStack.mulPose(new Quaternionf().rotateX(Mth.PI - (livingEntityRenderState.xRot / 180.0f) * Mth.PI));
        poseStack.scale(0.25f, 0.25f, 0.25f);
        // Draws with the cutout render type, so fully transparent texels are discarded, and with
        // NO_OVERLAY, so no hurt tint is applied.
        this.model.renderToBuffer(poseStack, multiBufferSource.getBuffer(RenderType.entityCutout(TEXTURE)), light, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    @Override
    public void extractRenderState(BuerostuhlfahrerProjectile buerostuhlfahrerProjectile, LivingEntityRenderState livingEntityRenderState, float ageInTicks) {
        // The base call fills the shared fields first; only the two rotation fields that render
        // reads are added here.
        super.extractRenderState(buerostuhlfahrerProjectile, livingEntityRenderState, ageInTicks);
        livingEntityRenderState.yRot = buerostuhlfahrerProjectile.getYRot();
        livingEntityRenderState.xRot = buerostuhlfahrerProjectile.getXRot();
    }
}
