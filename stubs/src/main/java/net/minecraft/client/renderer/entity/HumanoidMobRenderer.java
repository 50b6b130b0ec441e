// Stand-in for Minecraft's HumanoidMobRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.*;

public abstract class HumanoidMobRenderer<T extends Mob, S extends HumanoidRenderState, M extends HumanoidModel<S>> extends MobRenderer<T, S, M> {
    public HumanoidMobRenderer(EntityRendererProvider.Context ctx, M model, float shadowRadius) { super(ctx, model, shadowRadius); }
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.rightHandItem = entity.getItemHeldByArm(HumanoidArm.RIGHT).copy();
        state.leftHandItem = entity.getItemHeldByArm(HumanoidArm.LEFT).copy();
        state.rightArmPose = state.rightHandItem.isEmpty() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
        state.leftArmPose = state.leftHandItem.isEmpty() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
    }
}
