// Stand-in for Minecraft's MerchantOffer: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemCost costA;
    private final ItemStack result;
    private final int maxUses, xp;
    private final float priceMultiplier;
    public MerchantOffer(ItemCost costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this.costA = costA; this.result = result; this.maxUses = maxUses; this.xp = xp; this.priceMultiplier = priceMultiplier; }
    public ItemStack getResult() { return result; }
}
