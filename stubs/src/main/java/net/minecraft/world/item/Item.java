// Stand-in for Minecraft's Item: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Holder.Reference<Item> builtInRegistryHolder;
    final Map<DataComponentType<?>, Object> components;
    private final int maxStackSize;
    final Rarity rarity;
    /**
     * No id check is made here; Minecraft's Item constructor fails when Properties has no id set.
     */
    public Item(Properties properties) { builtInRegistryHolder = new Holder.Reference<>(properties.id, this); components = properties.components; maxStackSize = properties.maxStackSize; rarity = properties.rarity; }
    public Holder.Reference<Item> builtInRegistryHolder() { return builtInRegistryHolder; }
    @Override public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public int getDefaultMaxStackSize() { return maxStackSize; }
    public String getDescriptionId() { return "item." + builtInRegistryHolder.key().location().getNamespace() + "." + builtInRegistryHolder.key().location().getPath(); }
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
    @Override public String toString() { return builtInRegistryHolder.key().location().toString(); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
        /**
         * The level is ignored and EMPTY is returned; Minecraft builds a context backed by the
         * level.
         */
        static TooltipContext of(@Nullable Level level) { return EMPTY; }
    }

    public static class Properties {
        ResourceKey<Item> id;
        final Map<DataComponentType<?>, Object> components = new HashMap<>();
        int maxStackSize = 64;
        Rarity rarity = Rarity.COMMON;
        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties stacksTo(int size) { maxStackSize = size; return this; }
        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }
        public Properties food(FoodProperties food) { return component(DataComponents.FOOD, food); }
        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
    }
}
