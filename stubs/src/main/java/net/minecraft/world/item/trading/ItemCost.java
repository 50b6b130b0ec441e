// Stand-in for Minecraft's ItemCost: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record ItemCost(ItemStack itemStack) {
    public ItemCost(ItemLike item, int count) { this(new ItemStack(item, count)); }
}
