/*
 * Base type for buddy abilities. Each subclass supplies an AI goal and its ability item, and may
 * override the ranged attack, damage immunities, held item and arm pose. By default these do
 * nothing, grant no immunity, show an empty hand and use no special pose.
 */
package buddy.abilities;

import buddy.entity.BuddyTemplate;
import buddy.item.BuddyAbilityItem;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public abstract class BuddyAbility {
    private final String name;

    public BuddyAbility(String name) {
        // Constructing an ability adds it to the shared lookups in BuddyAbilities, once keyed by
        // name and once in creation order, so every new instance is recorded there.
        BuddyAbilities.abilitiesByName.put(name, this);
        BuddyAbilities.abilities.add(this);
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public abstract Goal getAbilityGoal(BuddyTemplate buddy);

    public abstract BuddyAbilityItem getAbilityItem();

    public void performRangedAttack(BuddyTemplate buddy, LivingEntity target, float damageMultiplier) { }

    public List<ResourceKey<DamageType>> immuneAgainst() {
        return List.of();
    }

    public ItemStack itemInHand(BuddyTemplate buddy) {
        return Items.AIR.getDefaultInstance();
    }

    public BuddyArmPose getArmPose(BuddyTemplate buddy) {
        return BuddyArmPose.NONE;
    }

    public enum BuddyArmPose {
        NONE,
        GUN,
        TWO_HANDED
    }
}
