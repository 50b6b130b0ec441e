// Stand-in for Minecraft's Wolf: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.goal.target.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }

    @Override protected void registerGoals() {
        goalSelector.addGoal(1, new FloatGoal(this));
        goalSelector.addGoal(2, new SitWhenOrderedToGoal(this));
        goalSelector.addGoal(5, new MeleeAttackGoal(this, 1.0, true));
        goalSelector.addGoal(6, new FollowOwnerGoal(this, 1.0, 10.0F, 2.0F));
        goalSelector.addGoal(8, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(10, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
        targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
        targetSelector.addGoal(3, new HurtByTargetGoal(this).setAlertOthers());
    }
    /**
     * Any stack with a FOOD component counts here; Minecraft's Wolf accepts only items in its wolf
     * food tag.
     */
    @Override public boolean isFood(ItemStack stack) { return stack.get(DataComponents.FOOD) != null; }
    /**
     * Always null here, so breeding gives no pup; Minecraft's Wolf creates a baby wolf.
     */
    @Nullable @Override public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) { return null; }
    public boolean isAngry() { return getTarget() != null && !isTame(); }
    public float getTailAngle() { return isAngry() ? 1.5393804F : isTame() ? (0.55F - (getMaxHealth() - getHealth()) * 0.02F) * (float) Math.PI : (float) Math.PI / 5; }
    /**
     * This value and the two below are fixed here; Minecraft animates them for head tilt, shaking
     * off water and darkening while wet.
     */
    public float getHeadRollAngle(float partialTicks) { return 0; }
    public float getShakeAnim(float partialTicks) { return 0; }
    public float getWetShade(float partialTicks) { return 1.0F; }
    /**
     * Always RED here; Minecraft stores the collar color per wolf, with red as the default.
     */
    public DyeColor getCollarColor() { return DyeColor.RED; }
    public ResourceLocation getTexture() { return ResourceLocation.withDefaultNamespace("textures/entity/wolf/wolf" + (isTame() ? "_tame" : isAngry() ? "_angry" : "") + ".png"); }
}
