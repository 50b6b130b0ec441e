/*
 * Draws the Lumpi spit projectile with the vanilla llama spit model and texture.
 * extractRenderState records the current and previous rotations on the state. render then
 * interpolates between them by the partial tick and orients the model before drawing.
 */
package buddy.client.renderer;

import buddy.client.renderer.states.LumpiSpitRenderState;
import buddy.entity.projectile.LumpiSpitEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.LlamaSpitModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LumpiSpitRenderer extends EntityRenderer<LumpiSpitEntity, LumpiSpitRenderState> {
    /**
     * The texture comes from the default namespace, so the vanilla llama spit image is reused
     * here.
     */
    private static final ResourceLocation LLAMA_SPIT_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/llama/spit.png");
    private final LlamaSpitModel model;

    public LumpiSpitRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.model = new LlamaSpitModel(ctx.bakeLayer(ModelLayers.LLAMA_SPIT));
    }

    @Override
    public void render(LumpiSpitRenderState state, PoseStack stack, MultiBufferSource buffer, int light) {
        // The push and pop pair keeps these translations and rotations from leaking into later
        // rendering.
        stack.pushPose();
        stack.translate(0.0, 0.15F, 0.0);
        // Yaw is interpolated between the previous and current tick, then offset by 90 degrees to
        // turn the model. For example, partialTick 0.5 with yRotO 10 and yRot 30 gives 20, then
        // -70 after the offset.
        stack.mulPose(Axis.YP.rotationDegrees(Mth.lerp(state.partialTick, state.yRotO, state.yRot) - 90.0F));
        // Pitch is interpolated the same way and applied around the Z axis, after the yaw
        // rotation.
        stack.mulPose(Axis.ZP.rotationDegrees(Mth.lerp(state.partialTick, state.xRotO, state.xRot)));
        this.model.setupAnim(state);
        VertexConsumer vertexconsumer = buffer.getBuffer(this.model.renderType(LLAMA_SPIT_LOCATION));
        this.model.renderToBuffer(stack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
        stack.popPose();
        // The superclass render runs after popPose, so it sees the stack without this projectile's
        // transforms.
        super.render(state, stack, buffer, light);
    }
    @Override
    public LumpiSpitRenderState createRenderState() {
        return new LumpiSpitRenderState();
    }

    @Override
    public void extractRenderState(LumpiSpitEntity entity, LumpiSpitRenderState state, float ageInTicks) {
        super.extractRenderState(entity, state, ageInTicks);
        state.xRot = entity.getXRot();
        state.yRot = entity.getYRot();
        // The previous-tick rotations are stored so render can interpolate smoothly between ticks.
        state.xRotO = entity.xRotO;
        state.yRotO = entity.yRotO;
    }
}
