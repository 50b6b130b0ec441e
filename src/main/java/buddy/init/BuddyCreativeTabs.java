/*
 * Registers three creative-mode tabs and fills each with items taken from other registries when
 * the tab is displayed. The tabs are chained by withTabsBefore: abilities follows the vanilla
 * spawn-egg tab, buddies follows abilities, and other follows buddies. Each tab's key must
 * therefore exist before the next tab is built. Icons and contents are suppliers, so the
 * referenced items are resolved only when the tab is shown, after item registration.
 */
package buddy.init;

import buddy.item.BuddySpawnEggItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BuddyCreativeTabs {
    /**
     * Uses the vanilla registry key instead of a ForgeRegistries entry, but tabs are still built
     * only when this register fires.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "buddy_mod");

    public static final RegistryObject<CreativeModeTab> ABILITIES = TABS.register("abilities",
            () -> CreativeModeTab.builder().title(Component.translatable("item_group.buddy_mod.abilities"))
                    .icon(() -> new ItemStack(BuddyItems.COOKIE_ABILITY_ITEM.get()))
                    .displayItems((displayParameters, output) -> {
                        // Items appear in the order they are accepted, so reordering these lines
                        // reorders the tab.
                        output.accept(BuddyItems.NONE_ABILITY_ITEM.get());
                        output.accept(BuddyItems.COOKIE_ABILITY_ITEM.get());
                        output.accept(BuddyItems.FART_ABILITY_ITEM.get());
                        output.accept(BuddyItems.BIRTHDAY_ABILITY_ITEM.get());
                        output.accept(BuddyItems.DYNAMITE_ABILITY_ITEM.get());
                        output.accept(BuddyItems.TELEPORT_ABILITY_ITEM.get());
                        output.accept(BuddyItems.FIREWORK_ABILITY_ITEM.get());
                        output.accept(BuddyItems.BUEROSTUHLFAHRER_ABILITY_ITEM.get());
                        output.accept(BuddyItems.GUN_ABILITY_ITEM.get());
                        output.accept(BuddyItems.DEATH_RAY_ABILITY_ITEM.get());
                        output.accept(BuddyItems.CHAINSAW_ABILITY_ITEM.get());
                    })
                    .withTabsBefore(CreativeModeTabs.SPAWN_EGGS.location()).build()
    );

    /**
     * ABILITIES.getKey() is used only for ordering. It comes from the registered name, so it is
     * available before the abilities tab itself is built.
     */
    public static final RegistryObject<CreativeModeTab> BUDDIES = TABS.register("buddies",
            () -> CreativeModeTab.builder().title(Component.translatable("item_group.buddy_mod.buddies"))
                    .icon(() -> new ItemStack(BuddyItems.BUDDY_GIFT.get()))
                    .displayItems((displayParameters, output) -> {
                        // Contents come from whatever spawn eggs BuddySpawnEggs holds when the tab
                        // is displayed. If that list is empty, the tab shows nothing but keeps its
                        // icon.
                        for (RegistryObject<BuddySpawnEggItem> item : BuddySpawnEggs.SPAWN_EGGS) {
                            output.accept(item.get());
                        }
                    })
                    .withTabsBefore(ABILITIES.getKey()).build()
    );

    public static final RegistryObject<CreativeModeTab> OTHER = TABS.register("other",
            () -> CreativeModeTab.builder().title(Component.translatable("item_group.buddy_mod.other"))
                    .icon(() -> new ItemStack(BuddyItems.BUDDY_RESEARCH_TABLE.get()))
                    .displayItems((displayParameters, output) -> {
                        output.accept(BuddyItems.ABILITY_GIFT.get());
                        output.accept(BuddyItems.BUDDY_GIFT.get());
                        output.accept(BuddyItems.BUDDY_RESEARCH_TABLE.get());
                        output.accept(BuddyItems.BUDDY_INCUBATOR.get());
                        output.accept(BuddyItems.TROLLO.get());
                        output.accept(BuddyItems.HOT_DOG.get());
                        // The Lumpi spawn eggs are listed here rather than in the buddies tab,
                        // which draws only on BuddySpawnEggs.
                        output.accept(BuddyItems.LUMPI_SPAWN_EGG.get());
                        output.accept(BuddyItems.LUMPI_OF_STEEL_SPAWN_EGG.get());
                        output.accept(BuddyItems.BUDDY_HEARTFLOWER.get());
                        output.accept(BuddyItems.BUDDY_LIGHTFLOWER.get());
                        output.accept(BuddyItems.BUDDY_SPIRALWAVE.get());
                    })
                    .withTabsBefore(BUDDIES.getKey()).build()
    );
}
