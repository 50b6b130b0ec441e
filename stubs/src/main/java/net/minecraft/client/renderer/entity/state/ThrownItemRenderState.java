// Stand-in for Minecraft's ThrownItemRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.*;

public class ThrownItemRenderState extends EntityRenderState {
    public ItemStack item = ItemStack.EMPTY;
}
