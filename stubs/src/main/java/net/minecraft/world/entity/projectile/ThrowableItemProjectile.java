// Stand-in for Minecraft's ThrowableItemProjectile: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Keeps a one-count copy of its item in a plain field instead of synced entity data, and falls
 * back to a new default item when empty.
 */
public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private ItemStack item = ItemStack.EMPTY;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level, ItemStack item) { super(type, x, y, z, level); setItem(item); }
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level, ItemStack item) { this(type, owner.getX(), owner.getEyeY() - 0.1F, owner.getZ(), level, item); setOwner(owner); }
    protected abstract Item getDefaultItem();
    public void setItem(ItemStack stack) { item = stack.copyWithCount(1); }
    @Override public ItemStack getItem() { return item.isEmpty() ? new ItemStack(getDefaultItem()) : item; }
}
