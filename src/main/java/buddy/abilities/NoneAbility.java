/*
 * Placeholder ability with its own ability item and a goal that never runs.
 */
package buddy.abilities;

import buddy.entity.BuddyTemplate;
import buddy.init.BuddyItems;
import buddy.item.BuddyAbilityItem;

import net.minecraft.world.entity.ai.goal.Goal;

public class NoneAbility extends BuddyAbility {
    public NoneAbility(String name) {
        super(name);
    }

    @Override
    public Goal getAbilityGoal(BuddyTemplate buddy) {
        return new Goal() {
            @Override
            public boolean canUse() {
                // canUse always returns false, so the goal never starts and the buddy gets no
                // ability-specific behaviour.
                return false;
            }
        };
    }

    @Override
    public BuddyAbilityItem getAbilityItem() {
        return BuddyItems.NONE_ABILITY_ITEM.get();
    }
}
