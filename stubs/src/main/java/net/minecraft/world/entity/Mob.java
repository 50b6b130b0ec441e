// Stand-in for Minecraft's Mob: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected PathNavigation navigation = new PathNavigation(this, level());
    protected LookControl lookControl = new LookControl(this);
    private final Sensing sensing = new Sensing(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.isClientSide()) registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() { return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16).add(Attributes.ATTACK_KNOCKBACK); }
    protected void registerGoals() {}
    /**
     * Only the two goal selectors tick here; Minecraft's Mob also ticks sensing, navigation and
     * the move, look and jump controls in this step.
     */
    @Override protected void serverAiStep() { targetSelector.tick(); goalSelector.tick(); }
    public PathNavigation getNavigation() { return navigation; }
    public LookControl getLookControl() { return lookControl; }
    public Sensing getSensing() { return sensing; }
    @Nullable public LivingEntity getTarget() { return target; }
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }
    /**
     * Empty in this stub; in Minecraft this sets the mob's synced aggressive flag, which other
     * code and rendering read back.
     */
    public void setAggressive(boolean aggressive) {}
    /**
     * Always EMPTY here; Minecraft returns whatever is in the mob's body armor slot.
     */
    public ItemStack getBodyArmorItem() { return ItemStack.EMPTY; }
    /**
     * Fixed to false here, so the main arm is always RIGHT; in Minecraft each mob stores its
     * handedness in synced data.
     */
    public boolean isLeftHanded() { return false; }
    @Override public HumanoidArm getMainArm() { return isLeftHanded() ? HumanoidArm.LEFT : HumanoidArm.RIGHT; }
    public boolean isWithinMeleeAttackRange(LivingEntity target) { return getBoundingBox().inflate(0.8283, 0, 0.8283).intersects(target.getBoundingBox()); }

    public final InteractionResult interact(Player player, InteractionHand hand) { return isAlive() ? mobInteract(player, hand) : InteractionResult.PASS; }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /**
     * Here only the base attack damage is dealt; Minecraft also applies weapon enchantment effects
     * and knockback from ATTACK_KNOCKBACK.
     */
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        DamageSource source = damageSources().mobAttack(this);
        boolean hurt = target.hurtServer(level, source, (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
        if (hurt) setLastHurtMob(target);
        return hurt;
    }
}
