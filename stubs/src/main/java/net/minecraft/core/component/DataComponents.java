// Stand-in for Minecraft's DataComponents: only what Buddy Mod calls, plain behaviour.
package net.minecraft.core.component;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Fireworks;

public final class DataComponents {
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>();
    public static final DataComponentType<Fireworks> FIREWORKS = new DataComponentType<>();
}
