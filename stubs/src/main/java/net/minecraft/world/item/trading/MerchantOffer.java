// Stand-in for Minecraft's MerchantOffer: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack result;
    public MerchantOffer(ItemCost costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this.result = result; }
    public ItemStack getResult() { return result; }
}
