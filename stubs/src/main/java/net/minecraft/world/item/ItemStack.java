// Stand-in for Minecraft's ItemStack: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(@Nullable ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public void consume(int n, @Nullable LivingEntity entity) { if (!(entity instanceof Player p && p.getAbilities().instabuild)) shrink(n); }
    /**
     * Uses only the item's default size; Minecraft first reads a max stack size component set on
     * the stack itself.
     */
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
    @SuppressWarnings("unchecked")
    @Nullable public <T> T get(DataComponentType<? extends T> type) { return (T) (components.containsKey(type) ? components.get(type) : getItem().components.get(type)); }
    @SuppressWarnings("unchecked")
    @Nullable public <T> T set(DataComponentType<? super T> type, @Nullable T value) { T old = (T) get(type); components.put(type, value); return old; }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v == null ? fallback : v; }
    public Rarity getRarity() { return getItem().rarity; }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int n) { ItemStack s = new ItemStack(item, n); s.components.putAll(components); return s; }
    public Component getHoverName() { return getItem().getName(this); }
    public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) { List<Component> l = new ArrayList<>(List.of(getHoverName())); getItem().appendHoverText(this, context, l, flag); return l; }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return isSameItem(a, b) && a.components.equals(b.components); }
    @Override public String toString() { return getCount() + " " + getItem(); }
}
