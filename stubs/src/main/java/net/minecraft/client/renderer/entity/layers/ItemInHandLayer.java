// Stand-in for Minecraft's ItemInHandLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.*;

/**
 * renderArmWithItem only moves to the hand before drawing, leaving out the rotations and offset
 * Minecraft applies to seat the item in the grip.
 */
public class ItemInHandLayer<S extends HumanoidRenderState, M extends HumanoidModel<S>> extends RenderLayer<S, M> {
    public ItemInHandLayer(RenderLayerParent<S, M> renderer) { super(renderer); }
    public void render(PoseStack stack, MultiBufferSource buffer, int light, S state, float yRot, float xRot) {
        renderArmWithItem(state.rightHandItem, HumanoidArm.RIGHT, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, stack, buffer, light);
        renderArmWithItem(state.leftHandItem, HumanoidArm.LEFT, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, stack, buffer, light);
    }
    private void renderArmWithItem(ItemStack item, HumanoidArm arm, ItemDisplayContext context, PoseStack stack, MultiBufferSource buffer, int light) {
        if (item.isEmpty()) return;
        stack.pushPose();
        getParentModel().translateToHand(arm, stack);
        Minecraft.getInstance().getItemRenderer().renderStatic(item, context, light, 0, stack, buffer, null, 0);
        stack.popPose();
    }
}
