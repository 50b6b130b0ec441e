// Stand-in for Minecraft's VillagerTrades: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

/**
 * ItemsForEmeralds offers numberOfItems of a stack for emeraldCost emeralds; its five-argument
 * constructor uses a price multiplier of 0.05.
 */
public class VillagerTrades {
    public interface ItemListing {
        @Nullable MerchantOffer getOffer(Entity trader, RandomSource random);
    }

    public static class ItemsForEmeralds implements ItemListing {
        private final ItemStack itemStack;
        private final int emeraldCost, maxUses, villagerXp;
        private final float priceMultiplier;
        public ItemsForEmeralds(ItemStack stack, int emeraldCost, int numberOfItems, int maxUses, int villagerXp) { this(stack, emeraldCost, numberOfItems, maxUses, villagerXp, 0.05F); }
        public ItemsForEmeralds(ItemStack stack, int emeraldCost, int numberOfItems, int maxUses, int villagerXp, float priceMultiplier) {
            this.itemStack = stack.copyWithCount(numberOfItems); this.emeraldCost = emeraldCost; this.maxUses = maxUses; this.villagerXp = villagerXp; this.priceMultiplier = priceMultiplier;
        }
        @Override public MerchantOffer getOffer(Entity trader, RandomSource random) { return new MerchantOffer(new ItemCost(Items.EMERALD, emeraldCost), itemStack.copy(), maxUses, villagerXp, priceMultiplier); }
    }
}
