/*
 * Maps screen names to factories that build client screens from one integer. getScreen looks up a
 * name and applies its factory. Both gift entries ignore the integer and show default stacks of
 * each listed spawn egg or ability item, under a title and a gift item. The placeholder entry
 * passes the integer on as an entity id. The lambdas run only when a screen is requested, so
 * registry objects are fetched then and not when the class loads.
 */
package buddy.init.client;

import buddy.client.gui.BuddyPlaceholderScreen;
import buddy.client.gui.ItemGiftScreen;
import buddy.init.BuddyItems;
import buddy.init.BuddySpawnEggs;
import buddy.item.BuddyAbilityItem;
import buddy.item.BuddySpawnEggItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BuddyScreens {
	/**
	 * These strings are the only keys getScreen accepts.
	 */
	public static final String BUDDY_GIFT_SCREEN = "buddy_gift";
	public static final String ABILITY_GIFT_SCREEN = "ability_gift";
	public static final String BUDDY_PLACEHOLDER_SCREEN = "buddy_placeholder";

	/**
	 * Map.ofEntries gives an unmodifiable map and throws on duplicate keys when the class loads.
	 */
	private static final Map<String, Function<Integer, Screen>> SCREENS = Map.ofEntries(
			Map.entry(BUDDY_GIFT_SCREEN, data -> {
				List<ItemStack> items = new ArrayList<>();

				// Stacks keep the iteration order of SPAWN_EGGS, which fixes the order shown on
				// the screen.
				for (RegistryObject<BuddySpawnEggItem> spawnEgg : BuddySpawnEggs.SPAWN_EGGS) {
					items.add(spawnEgg.get().getDefaultInstance());
				}

				return new ItemGiftScreen(Component.translatable("buddy_mod.gui.buddy_gift_title"), BuddyItems.BUDDY_GIFT.get().getDefaultInstance(), items);
			}),
			Map.entry(ABILITY_GIFT_SCREEN, data -> {
				List<ItemStack> items = new ArrayList<>();

				for (RegistryObject<BuddyAbilityItem> spawnEgg : BuddyItems.ABILITY_ITEMS) {
					items.add(spawnEgg.get().getDefaultInstance());
				}

				return new ItemGiftScreen(Component.translatable("buddy_mod.gui.ability_gift_title"), BuddyItems.ABILITY_GIFT.get().getDefaultInstance(), items);
			}),
			Map.entry(BUDDY_PLACEHOLDER_SCREEN, entityId -> new BuddyPlaceholderScreen(entityId, Component.translatable("buddy_mod.gui.buddy_placeholder_title")))
	);

	public static Screen getScreen(String screenName, int data) {
		// Checked first so that an unknown name fails with a clear message, not with a
		// NullPointerException from get(...).apply.
		if (!SCREENS.containsKey(screenName)) {
			throw new IllegalArgumentException("Could not find screen: " + screenName);
		}

		// The int is boxed to Integer for the factory.
		return SCREENS.get(screenName).apply(data);
	}
}
