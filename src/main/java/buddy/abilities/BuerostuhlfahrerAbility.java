/*
 * Office-chair ability: a RangedAttackGoal moves the buddy at 1.25 speed and fires every 50 ticks
 * when the target is within 10 blocks. Each attack spawns a projectile at the buddy's eye level,
 * aimed straight at the target's eyes, and plays its sound from that projectile.
 */
package buddy.abilities;

import buddy.entity.BuddyTemplate;
import buddy.entity.projectile.BuerostuhlfahrerProjectile;
import buddy.init.BuddyItems;
import buddy.init.BuddySounds;
import buddy.item.BuddyAbilityItem;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.phys.Vec3;

public class BuerostuhlfahrerAbility extends BuddyAbility {
    public BuerostuhlfahrerAbility(String name) {
        super(name);
    }

    @Override
    public Goal getAbilityGoal(BuddyTemplate buddy) {
        return new RangedAttackGoal(buddy, 1.25, 50, 10.0f);
    }

    @Override
    public BuddyAbilityItem getAbilityItem() {
        return BuddyItems.BUEROSTUHLFAHRER_ABILITY_ITEM.get();
    }

    @Override
    public void performRangedAttack(BuddyTemplate buddy, LivingEntity target, float damageMultiplier) {
        // Eye-to-eye vector, normalised before it reaches the projectile; a target 3 blocks east
        // and 4 north at equal eye height gives (3, 0, -4), normalised to (0.6, 0, -0.8).
        var direction = new Vec3(target.getX() - buddy.getX(), target.getEyeY() - buddy.getEyeY(), target.getZ() - buddy.getZ());
        var buerostuhlfahrer = new BuerostuhlfahrerProjectile(buddy.level(), direction.normalize(), buddy);
        buerostuhlfahrer.setPos(new Vec3(buddy.getX(), buddy.getEyeY(), buddy.getZ()));
        buddy.level().addFreshEntity(buerostuhlfahrer);
        buddy.level().playSound(null, buerostuhlfahrer,
                BuddySounds.BUEROSTUHLFAHRER.get(), SoundSource.NEUTRAL, 3.0f, 1.0f);
        buddy.swing(InteractionHand.MAIN_HAND);
    }
}
