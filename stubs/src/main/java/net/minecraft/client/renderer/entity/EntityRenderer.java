// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * shouldRender ignores the frustum and shouldShowName returns false here, while Minecraft culls by
 * frustum and shows names by entity state; renderNameTag records one vertex instead of drawing
 * text.
 */
public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected final EntityRenderDispatcher entityRenderDispatcher;
    protected EntityRenderer(EntityRendererProvider.Context ctx) { entityRenderDispatcher = ctx.getEntityRenderDispatcher(); }
    public boolean shouldRender(T entity, Frustum frustum, double x, double y, double z) { return entity.shouldRender(x, y, z); }
    public abstract S createRenderState();
    public void extractRenderState(T entity, S state, float partialTick) {
        state.ageInTicks = entity.tickCount + partialTick;
        state.partialTick = partialTick;
        state.eyeHeight = entity.getEyeHeight();
        state.nameTag = shouldShowName(entity, 0) ? entity.getDisplayName() : null;
        state.nameTagAttachment = new Vec3(0, entity.getBbHeight() + 0.5, 0);
    }
    protected boolean shouldShowName(T entity, double distanceSq) { return false; }
    public void render(S state, PoseStack stack, MultiBufferSource buffer, int light) { if (state.nameTag != null) renderNameTag(state, state.nameTag, stack, buffer, light); }
    protected void renderNameTag(S state, Component text, PoseStack stack, MultiBufferSource buffer, int light) {
        buffer.getBuffer(new RenderType("name_tag " + text.getString(), null)).addVertex(stack.last(), 0, (float) state.nameTagAttachment.y, 0).setLight(light);
    }
}
