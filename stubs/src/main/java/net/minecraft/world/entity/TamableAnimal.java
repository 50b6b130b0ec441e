// Stand-in for Minecraft's TamableAnimal: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private boolean tame, orderedToSit, inSittingPose;
    private UUID ownerUUID;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean isTame() { return tame; }
    public void setTame(boolean tame, boolean applyTamingSideEffects) { this.tame = tame; if (applyTamingSideEffects) applyTamingSideEffects(); }
    protected void applyTamingSideEffects() {}
    public void tame(Player player) { setTame(true, true); setOwnerUUID(player.getUUID()); }
    @Nullable @Override public UUID getOwnerUUID() { return ownerUUID; }
    public void setOwnerUUID(@Nullable UUID uuid) { ownerUUID = uuid; }
    public boolean isOwnedBy(LivingEntity entity) { return entity == getOwner(); }
    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) { return true; }
    public boolean isOrderedToSit() { return orderedToSit; }
    public void setOrderedToSit(boolean sit) { orderedToSit = sit; }
    public boolean isInSittingPose() { return inSittingPose; }
    public void setInSittingPose(boolean sitting) { inSittingPose = sitting; }

    @Override public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
        tag.putBoolean("Sitting", orderedToSit);
    }
    @Override public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Only the UUID form of Owner is read, and a missing tag clears owner and tame; Minecraft
        // also converts an older name-string owner and otherwise leaves both unchanged.
        ownerUUID = tag.hasUUID("Owner") ? tag.getUUID("Owner") : null;
        setTame(ownerUUID != null, false);
        orderedToSit = inSittingPose = tag.getBoolean("Sitting");
    }
}
