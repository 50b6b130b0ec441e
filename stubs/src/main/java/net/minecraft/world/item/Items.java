// Stand-in for Minecraft's Items: the vanilla items Buddy Mod names, plain objects with their ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public class Items {
    /**
     * Only these items exist here, while Minecraft's Items declares every vanilla item.
     */
    public static final Item AIR = register("air", new Item.Properties()), BOOK = register("book", new Item.Properties()), CAKE = register("cake", new Item.Properties().stacksTo(1)),
        COBBLESTONE = register("cobblestone", new Item.Properties()), COOKIE = register("cookie", new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build())),
        EMERALD = register("emerald", new Item.Properties()), FIREWORK_ROCKET = register("firework_rocket", new Item.Properties()), FLOWER_POT = register("flower_pot", new Item.Properties()),
        GLASS = register("glass", new Item.Properties()), HAY_BLOCK = register("hay_block", new Item.Properties()), ITEM_FRAME = register("item_frame", new Item.Properties()),
        LECTERN = register("lectern", new Item.Properties()), PAPER = register("paper", new Item.Properties()), SHROOMLIGHT = register("shroomlight", new Item.Properties()),
        WHEAT = register("wheat", new Item.Properties()), WRITABLE_BOOK = register("writable_book", new Item.Properties().stacksTo(1));
    private static Item register(String id, Item.Properties properties) { return new Item(properties.setId(ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(id)))); }
}
