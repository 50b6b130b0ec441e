// Stand-in for Minecraft's Player: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Player whose UUID comes from its name alone and whose spectator state is read from its
 * abilities, not from a game mode.
 */
public abstract class Player extends LivingEntity {
    private final String name;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory(this);

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }
    public Abilities getAbilities() { return abilities; }
    public Inventory getInventory() { return inventory; }
    public boolean isCreative() { return abilities.instabuild; }
    @Override public boolean isSpectator() { return abilities.invulnerable && !abilities.mayBuild; }
    @Override public Component getName() { return Component.literal(name); }
    @Override public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : 40, stack); }
    public boolean addItem(ItemStack stack) { return inventory.add(stack); }
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) { ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack); level().addFreshEntity(item); return item; }
    /**
     * Reach is a fixed 3 blocks plus buffer, not Minecraft's entity interaction range attribute.
     */
    public boolean canInteractWithEntity(Entity entity, double buffer) { return entity.getBoundingBox().distanceToSqr(getEyePosition()) < (3.0 + buffer) * (3.0 + buffer); }
    @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return !abilities.invulnerable && super.hurtServer(level, source, amount); }
}
