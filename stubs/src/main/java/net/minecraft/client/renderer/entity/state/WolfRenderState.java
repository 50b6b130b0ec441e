// Stand-in for Minecraft's WolfRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class WolfRenderState extends LivingEntityRenderState {
    public boolean isAngry, isSitting;
    public float tailAngle = (float) (Math.PI / 5), headRollAngle, shakeAnim, wetShade = 1;
    public ResourceLocation texture;
    public DyeColor collarColor;
    public ItemStack bodyArmorItem = ItemStack.EMPTY;
}
