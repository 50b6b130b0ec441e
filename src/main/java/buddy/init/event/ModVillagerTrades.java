/*
 * Fills the trade lists of two custom villager professions when Forge fires its villager trades
 * event. For each matching profession, it stores a fixed list of emerald-for-item offers under
 * each of the five villager levels.
 */
package buddy.init.event;

import buddy.init.BuddyItems;
import buddy.init.BuddyVillagerProfessions;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers on the Forge event bus, which is where villager trade events are posted, so the static
 * handler is found without being registered by hand.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModVillagerTrades {

    /**
     * Runs once per profession type, so each branch only ever touches that profession's trade map.
     */
    @SubscribeEvent
    public static void registerTrades(VillagerTradesEvent event)
    {
        // Compares against the registered profession object, which means the profession must
        // already be registered when the event fires.
        if (event.getType() == BuddyVillagerProfessions.BUDDY_RESEARCHER.get())
        {
            // Each put replaces any list already stored for that level. The arguments are emerald
            // cost, item count, uses before restock, villager experience and price multiplier:
            // here 1 emerald buys 4 cookies, 12 times, for 1 experience.
            event.getTrades().put(1, List.of(new VillagerTrades.ItemsForEmeralds(new ItemStack(Items.COOKIE), 1, 4, 12, 1, 0.0F),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(Items.BOOK), 2, 6, 12, 1, 0.0F),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(Items.PAPER), 2, 12, 12, 1, 0.0F)));

            // The five-argument form uses the class's default price multiplier rather than 0.0F.
            // Each ability item costs 16 emeralds, sells once and gives 16 experience.
            event.getTrades().put(2, List.of(new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.COOKIE_ABILITY_ITEM.get()), 16, 1, 1, 16),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.NONE_ABILITY_ITEM.get()), 16, 1, 1, 16),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.BUDDY_LIGHTFLOWER.get(), 5), 4, 5, 12, 3)));

            event.getTrades().put(3, List.of(new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.FART_ABILITY_ITEM.get()), 16, 1, 1, 16),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.TELEPORT_ABILITY_ITEM.get()), 16, 1, 1, 16),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.DYNAMITE_ABILITY_ITEM.get()), 16, 1, 1, 16)));

            event.getTrades().put(4, List.of(new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.BIRTHDAY_ABILITY_ITEM.get()), 16, 1, 1, 16),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.FIREWORK_ABILITY_ITEM.get()), 16, 1, 1, 16),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.GUN_ABILITY_ITEM.get()), 16, 1, 1, 16),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.BUEROSTUHLFAHRER_ABILITY_ITEM.get()), 16, 1, 1, 16)));

            // The top level prices its items higher: 18 or 20 emeralds, still one use each.
            event.getTrades().put(5, List.of(new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.DEATH_RAY_ABILITY_ITEM.get()), 18, 1, 1, 16),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.CHAINSAW_ABILITY_ITEM.get()), 18, 1, 1, 16),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.ABILITY_GIFT.get()), 20, 1, 1, 20)));

        } else if (event.getType() == BuddyVillagerProfessions.BUDDY_CULTIVATOR.get())
        {
            // Gives the cultivator its own level 1 to 5 lists, shaped the same way as the
            // researcher's.
            event.getTrades().put(1, List.of(new VillagerTrades.ItemsForEmeralds(new ItemStack(Items.COOKIE), 1, 4, 12, 1, 0.0F),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(Items.WHEAT), 2, 9, 12, 1, 0.0F)));

            event.getTrades().put(2, List.of(new VillagerTrades.ItemsForEmeralds(new ItemStack(Items.HAY_BLOCK), 4, 4, 8, 4, 0.0F),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.HOT_DOG.get(), 5), 3, 5, 12, 5)));

            // The spawn egg allows 2 uses at 10 emeralds, unlike the single-use ability items.
            event.getTrades().put(3, List.of(new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.TROLLO.get()), 2, 1, 12, 2, 0.0F),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.LUMPI_SPAWN_EGG.get()), 10, 1, 2, 10)));

            event.getTrades().put(4, List.of(new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.BUDDY_HEARTFLOWER.get()), 5, 1, 12, 6),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(Items.CAKE), 4, 1, 4, 6, 0.0F)));

            // Master-level spawn egg: 40 emeralds, one use, 20 experience.
            event.getTrades().put(5, List.of(new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.LUMPI_OF_STEEL_SPAWN_EGG.get()), 40, 1, 1, 20),
                    new VillagerTrades.ItemsForEmeralds(new ItemStack(BuddyItems.BUDDY_GIFT.get()), 20, 1, 1, 20)));
        }
    }
}
