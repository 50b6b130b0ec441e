// Stand-in for Minecraft's ThrownItemRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;

/**
 * render draws the item in place, without the pose push, scaling and camera-facing rotation that
 * Minecraft applies around it.
 */
public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T, ThrownItemRenderState> {
    public ThrownItemRenderer(EntityRendererProvider.Context ctx) { super(ctx); }
    public ThrownItemRenderState createRenderState() { return new ThrownItemRenderState(); }
    public void extractRenderState(T entity, ThrownItemRenderState state, float partialTick) { super.extractRenderState(entity, state, partialTick); state.item = entity.getItem(); }
    public void render(ThrownItemRenderState state, PoseStack stack, MultiBufferSource buffer, int light) {
        Minecraft.getInstance().getItemRenderer().renderStatic(state.item, ItemDisplayContext.GROUND, light, 0, stack, buffer, null, 0);
        super.render(state, stack, buffer, light);
    }
}
