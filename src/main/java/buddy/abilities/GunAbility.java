/*
 * Gun ability: BuddyShootGoal drives attacks and the arm pose is GUN. The held item switches to a
 * muzzle-flash model while the buddy's TIMER_1 data value is positive.
 */
package buddy.abilities;

import buddy.entity.BuddyTemplate;
import buddy.entity.ai.BuddyShootGoal;
import buddy.init.BuddyItems;
import buddy.item.BuddyAbilityItem;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class GunAbility extends BuddyAbility {
    public GunAbility(String name) {
        super(name);
    }

    @Override
    public Goal getAbilityGoal(BuddyTemplate buddy) {
        return new BuddyShootGoal(buddy);
    }

    @Override
    public BuddyAbilityItem getAbilityItem() {
        return BuddyItems.GUN_ABILITY_ITEM.get();
    }

    @Override
    public ItemStack itemInHand(BuddyTemplate buddy) {
        if (buddy.getEntityData().get(BuddyTemplate.TIMER_1) > 0) {
            return BuddyItems.GUN_MUZZLEFLASH.get().getDefaultInstance();
        } else {
            return BuddyItems.GUN.get().getDefaultInstance();
        }
    }

    @Override
    public BuddyArmPose getArmPose(BuddyTemplate buddy) {
        return BuddyArmPose.GUN;
    }

    public static Vec3 getGunPos(BuddyTemplate buddy) {
        var baseGunPos = new Vec3(-0.075, 0.8, 0.3);
        // Rotates the fixed gun offset by the head yaw, converted from degrees to radians and
        // negated; yaw 90 gives (-0.3, 0.8, -0.075). The result is an offset from the buddy, not a
        // world position.
        return baseGunPos.yRot(-buddy.getYHeadRot() / 180.0f * (float) Math.PI);
    }
}
