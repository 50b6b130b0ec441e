/*
 * Chainsaw ability: BuddyChainsawGoal drives the buddy, which holds a chainsaw in a two-handed arm
 * pose.
 */
package buddy.abilities;

import buddy.entity.BuddyTemplate;
import buddy.entity.ai.BuddyChainsawGoal;
import buddy.init.BuddyItems;
import buddy.item.BuddyAbilityItem;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;

public class ChainsawAbility extends BuddyAbility {
    public ChainsawAbility(String name) {
        super(name);
    }

    @Override
    public Goal getAbilityGoal(BuddyTemplate buddy) {
        return new BuddyChainsawGoal(buddy);
    }

    @Override
    public BuddyAbilityItem getAbilityItem() {
        return BuddyItems.CHAINSAW_ABILITY_ITEM.get();
    }

    @Override
    public ItemStack itemInHand(BuddyTemplate buddy) {
        // While sitting, the buddy shows the base class's empty hand instead of the chainsaw,
        // though getArmPose below still reports TWO_HANDED.
        if(buddy.isInSittingPose()) {
            return super.itemInHand(buddy);
        }
        return BuddyItems.CHAINSAW.get().getDefaultInstance();
    }

    @Override
    public BuddyArmPose getArmPose(BuddyTemplate buddy) {
        return BuddyArmPose.TWO_HANDED;
    }
}
