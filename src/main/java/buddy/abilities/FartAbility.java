/*
 * Fart ability: BuddyFartGoal drives the buddy, and the ability reports the buddy as immune to
 * magic damage.
 */
package buddy.abilities;

import buddy.entity.BuddyTemplate;
import buddy.entity.ai.BuddyFartGoal;
import buddy.init.BuddyItems;
import buddy.item.BuddyAbilityItem;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.goal.Goal;

public class FartAbility extends BuddyAbility {
    public FartAbility(String name) {
        super(name);
    }

    @Override
    public Goal getAbilityGoal(BuddyTemplate buddy) {
        return new BuddyFartGoal(buddy);
    }

    @Override
    public BuddyAbilityItem getAbilityItem() {
        return BuddyItems.FART_ABILITY_ITEM.get();
    }

    @Override
    public List<ResourceKey<DamageType>> immuneAgainst() {
        // Returns an immutable list holding only the magic damage type key, in place of the base
        // class's empty list.
        return List.of(DamageTypes.MAGIC);
    }
}
