/*
 * Binds a named buddy ability to its teleport behaviour: each getAbilityGoal call builds a new
 * teleport goal for the given buddy, and getAbilityItem returns the item held by
 * TELEPORT_ABILITY_ITEM.
 */
package buddy.abilities;

import buddy.entity.BuddyTemplate;
import buddy.entity.ai.BuddyTeleportGoal;
import buddy.init.BuddyItems;
import buddy.item.BuddyAbilityItem;

import net.minecraft.world.entity.ai.goal.Goal;

public class TeleportAbility extends BuddyAbility {
    public TeleportAbility(String name){
        super(name);
    }

    @Override
    public Goal getAbilityGoal(BuddyTemplate buddy){
        return new BuddyTeleportGoal(buddy);
    }

    @Override
    public BuddyAbilityItem getAbilityItem(){
        return BuddyItems.TELEPORT_ABILITY_ITEM.get();
    }
}
