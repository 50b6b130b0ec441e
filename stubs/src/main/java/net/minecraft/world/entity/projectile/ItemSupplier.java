// Stand-in for Minecraft's ItemSupplier: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
    ItemStack getItem();
}
