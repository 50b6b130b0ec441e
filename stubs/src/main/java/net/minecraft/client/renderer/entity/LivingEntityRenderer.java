// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import org.joml.Quaternionf;

/**
 * The constructor ignores shadowRadius, which Minecraft keeps as the shadow size.
 * extractRenderState fills only body and head rotation, pitch and the hurt overlay, where
 * Minecraft fills many more fields. setupRotations only turns a non-sleeping body by its yaw,
 * while Minecraft also lays sleeping bodies in bed and tilts dying or upside-down ones.
 */
public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    protected M model;
    protected final List<RenderLayer<S, M>> layers = new ArrayList<>();
    public LivingEntityRenderer(EntityRendererProvider.Context ctx, M model, float shadowRadius) { super(ctx); this.model = model; }
    public final boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }
    public M getModel() { return model; }
    public abstract ResourceLocation getTextureLocation(S state);
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.bodyRot = Mth.rotLerp(partialTick, entity.yBodyRotO, entity.yBodyRot);
        state.yRot = Mth.wrapDegrees(entity.getYHeadRot() - state.bodyRot);
        state.xRot = entity.getXRot();
        state.hasRedOverlay = entity.hurtTime > 0;
    }
    public void render(S state, PoseStack stack, MultiBufferSource buffer, int light) {
        stack.pushPose();
        stack.scale(state.scale, state.scale, state.scale);
        setupRotations(state, stack, state.bodyRot, state.scale);
        stack.scale(-1, -1, 1);
        scale(state, stack);
        stack.translate(0, -1.501f, 0);
        model.setupAnim(state);
        boolean visible = isBodyVisible(state), translucent = !visible && !state.isInvisibleToPlayer;
        RenderType type = getRenderType(state, visible, translucent, state.appearsGlowing);
        if (type != null) model.renderToBuffer(stack, buffer.getBuffer(type), light, getOverlayCoords(state, getWhiteOverlayProgress(state)), translucent ? 654311423 : getModelTint(state));
        if (shouldRenderLayers(state)) for (RenderLayer<S, M> layer : layers) layer.render(stack, buffer, light, state, state.yRot, state.xRot);
        stack.popPose();
        super.render(state, stack, buffer, light);
    }
    protected void setupRotations(S state, PoseStack stack, float bodyRot, float scale) { if (!state.hasPose(Pose.SLEEPING)) stack.mulPose(new Quaternionf().rotationY((180 - bodyRot) * Mth.DEG_TO_RAD)); }
    protected void scale(S state, PoseStack stack) {}
    protected boolean isBodyVisible(S state) { return !state.isInvisible; }
    protected RenderType getRenderType(S state, boolean visible, boolean translucent, boolean glowing) {
        ResourceLocation t = getTextureLocation(state);
        return translucent ? RenderType.itemEntityTranslucentCull(t) : visible ? model.renderType(t) : glowing ? RenderType.outline(t) : null;
    }
    public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlayProgress) { return OverlayTexture.pack((int) (whiteOverlayProgress * 15), state.hasRedOverlay ? 3 : 10); }
    protected float getWhiteOverlayProgress(S state) { return 0; }
    protected int getModelTint(S state) { return -1; }
    protected boolean shouldRenderLayers(S state) { return true; }
}
