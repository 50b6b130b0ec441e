/*
 * Gives a buddy a ranged attack that fires a volley of randomly styled firework rockets at its
 * target. getAbilityGoal supplies the ranged goal, which calls performRangedAttack. That method
 * aims one direction at the target and builds each rocket's explosion from random colours supplied
 * by getRandomDyeColor. It scatters every rocket after the first around that direction, then
 * spawns each one at the buddy's eye.
 */
package buddy.abilities;

import buddy.entity.BuddyTemplate;
import buddy.entity.projectile.BuddyFireworkRocketEntity;
import buddy.init.BuddyItems;
import buddy.item.BuddyAbilityItem;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.phys.Vec3;

public class FireworkAbility extends BuddyAbility{
    public FireworkAbility(String name) {
        super(name);
    }

    @Override
    public Goal getAbilityGoal(BuddyTemplate buddy) {
        // Uses the vanilla RangedAttackGoal with a 1.25 speed modifier, a 40-tick attack interval
        // and a 20-block attack radius.
        return new RangedAttackGoal(buddy, 1.25, 40, 20.0f);
    }

    @Override
    public BuddyAbilityItem getAbilityItem() {
        return BuddyItems.FIREWORK_ABILITY_ITEM.get();
    }

    @Override
    public void performRangedAttack(BuddyTemplate buddy, LivingEntity target, float damageMultiplier) {
        // Aims 0.6 below the target's eye height. It is normalised to length 1, so the rockets
        // start at one block per tick.
        var dir = new Vec3(target.getX() - buddy.getX(),
                target.getEyeY() - 0.6 - buddy.getEyeY(),
                target.getZ() - buddy.getZ()).normalize();
        var random = buddy.getRandom();
        // The upper bound is exclusive, so a volley has 3, 4 or 5 rockets.
        int rockets = random.nextInt(3, 6);
        for (int i = 0; i < rockets; i++) {
            // Random shape
            var shape = FireworkExplosion.Shape.SMALL_BALL;
            // The five cases cover every value nextInt(5) can return. The SMALL_BALL initializer
            // only satisfies Java's definite-assignment rule.
            switch (random.nextInt(5)) {
                case 0 -> {
                    shape = FireworkExplosion.Shape.SMALL_BALL;
                }
                case 1 -> {
                    shape = FireworkExplosion.Shape.LARGE_BALL;
                }
                case 2 -> {
                    shape = FireworkExplosion.Shape.STAR;
                }
                case 3 -> {
                    shape = FireworkExplosion.Shape.CREEPER;
                }
                case 4 -> {
                    shape = FireworkExplosion.Shape.BURST;
                }
            }
            // Three burst colours and two fade colours are used, with a trail always on and
            // twinkle chosen at random.
            var explosion = new FireworkExplosion(shape,
                    IntList.of(getRandomDyeColor(random),
                            getRandomDyeColor(random),
                            getRandomDyeColor(random)),
                    IntList.of(getRandomDyeColor(random),
                            getRandomDyeColor(random)),
                    true,
                    random.nextBoolean());
            var finalDir = dir;
            // The first rocket flies straight along dir. The others turn sideways by up to π/8
            // either way. Their pitch offset ranges from -0.33·π/8 to +π/8, so the spread leans
            // one way; for example, draws of 0.9 and 0.3 give (0.9−0.099)·π/8 ≈ 0.31 rad.
            if (i != 0) {
                finalDir = dir.yRot((random.nextFloat() - random.nextFloat()) * (float) Math.PI / 8.0f)
                        .xRot((random.nextFloat() - (random.nextFloat() * 0.33f)) * (float) Math.PI / 8.0f)
                        .normalize();
            }

            var stack = new ItemStack(Items.FIREWORK_ROCKET);
            // The flight duration is 2 or 3, since the upper bound is exclusive.
            var fireworks = new Fireworks(random.nextInt(2, 4), List.of(explosion));
            stack.set(DataComponents.FIREWORKS, fireworks);
            var rocket = new BuddyFireworkRocketEntity(buddy.level(), stack, buddy,
                    buddy.getX(), buddy.getEyeY(), buddy.getZ(), true);
            rocket.setDeltaMovement(finalDir);
            buddy.level().addFreshEntity(rocket);
        }
        buddy.swing(InteractionHand.MAIN_HAND);
    }

    @Override
    public ItemStack itemInHand(BuddyTemplate buddy) {
        return Items.FIREWORK_ROCKET.getDefaultInstance();
    }

    public static int getRandomDyeColor(RandomSource random) {
        // Values 0–9 map to ten distinct colours, and 10–14 fall through to RED. Red therefore
        // comes up 5 times in 15, about a third of the time, while each other colour has a 1-in-15
        // chance.
        switch (random.nextInt(15)) {
            case 0 -> {
                return DyeColor.GREEN.getFireworkColor();
            }
            case 1 -> {
                return DyeColor.BLUE.getFireworkColor();
            }
            case 2 -> {
                return DyeColor.YELLOW.getFireworkColor();
            }
            case 3 -> {
                return DyeColor.PURPLE.getFireworkColor();
            }
            case 4 -> {
                return DyeColor.PINK.getFireworkColor();
            }
            case 5 -> {
                return DyeColor.MAGENTA.getFireworkColor();
            }
            case 6 -> {
                return DyeColor.CYAN.getFireworkColor();
            }
            case 7 -> {
                return DyeColor.LIME.getFireworkColor();
            }
            case 8 -> {
                return DyeColor.ORANGE.getFireworkColor();
            }
            case 9 -> {
                return DyeColor.LIGHT_BLUE.getFireworkColor();
            }
        }
        return DyeColor.RED.getFireworkColor();
    }
}
