/*
 * Birthday ability: a BuddyBirthdayGoal drives the buddy's behaviour, the ability item comes from
 * the item registry, and the buddy is shown holding a cake.
 */
package buddy.abilities;

import buddy.entity.BuddyTemplate;
import buddy.entity.ai.BuddyBirthdayGoal;
import buddy.init.BuddyItems;
import buddy.item.BuddyAbilityItem;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class BirthdayAbility extends BuddyAbility {
    public BirthdayAbility(String name) {
        super(name);
    }

    @Override
    public Goal getAbilityGoal(BuddyTemplate buddy) {
        return new BuddyBirthdayGoal(buddy);
    }

    @Override
    public BuddyAbilityItem getAbilityItem() {
        return BuddyItems.BIRTHDAY_ABILITY_ITEM.get();
    }

    @Override
    public ItemStack itemInHand(BuddyTemplate buddy) {
        // Builds a new default cake stack on each call.
        return Items.CAKE.getDefaultInstance();
    }
}
