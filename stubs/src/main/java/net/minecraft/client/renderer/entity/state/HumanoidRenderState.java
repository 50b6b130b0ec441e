// Stand-in for Minecraft's HumanoidRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.model.HumanoidModel.ArmPose;
import net.minecraft.world.item.ItemStack;

/**
 * fallFlyingScale is always 0, not derived from flight time.
 */
public class HumanoidRenderState extends LivingEntityRenderState {
    public ArmPose rightArmPose = ArmPose.EMPTY, leftArmPose = ArmPose.EMPTY;
    public ItemStack rightHandItem = ItemStack.EMPTY, leftHandItem = ItemStack.EMPTY;
    public float fallFlyingScale() { return 0; }
}
