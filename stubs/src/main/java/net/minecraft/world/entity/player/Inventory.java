// Stand-in for Minecraft's Inventory: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(List.of(ItemStack.EMPTY));
    public final Player player;
    public int selected;

    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return items.get(selected); }
    /**
     * Slots 36 to 39 give EMPTY here, while Minecraft maps them to the armor slots.
     */
    public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : slot == 40 ? offhand.get(0) : ItemStack.EMPTY; }
    public void setItem(int slot, ItemStack stack) { if (slot == 40) offhand.set(0, stack); else items.set(slot, stack); }
    public boolean add(ItemStack stack) {
        for (ItemStack s : items) if (!stack.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) { int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount()); s.grow(n); stack.shrink(n); }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) if (items.get(i).isEmpty()) { items.set(i, stack.copy()); stack.setCount(0); }
        return stack.isEmpty();
    }
    public boolean contains(ItemStack stack) { return findSlotMatchingItem(stack) >= 0 || !offhand.get(0).isEmpty() && ItemStack.isSameItemSameComponents(offhand.get(0), stack); }
    public int findSlotMatchingItem(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty() && ItemStack.isSameItemSameComponents(stack, items.get(i))) return i;
        return -1;
    }
}
