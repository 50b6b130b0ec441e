/*
 * Defines a placeholder buddy that stores the registry name of another entity type and swaps
 * itself for that type when loaded from saved data, if the type is registered. On load the name is
 * checked against the frozen entity type registry. If it is found, a new entity of that type is
 * created, filled from the same tag and added to the level, and the placeholder is discarded.
 * Right-clicking a tamed placeholder with an empty hand opens a client screen instead of the
 * normal interaction.
 */
package buddy.entity;

import buddy.client.ClientAccess;
import buddy.data.BuddyData;

import com.mojang.logging.LogUtils;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

import org.slf4j.Logger;

public class BuddyPlaceholder extends BuddyTemplate {
    /**
     * Two shared data presets that differ only in their third constructor argument. The code that
     * constructs a placeholder chooses which one it uses.
     */
    public static final BuddyData PLACEHOLDER_DATA = new BuddyData("Buddy Placeholder", null, false, null, false, null);
    public static final BuddyData PREMIUM_PLACEHOLDER_DATA = new BuddyData("Premium Buddy Placeholder", null, true, null, false, null);
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Registry name of the contained type. It is set only in load and written back by
     * addAdditionalSaveData when non-null.
     */
    private String containedType;

    public BuddyPlaceholder(EntityType<BuddyPlaceholder> entityType, Level level, BuddyData placeholderData) {
        super(entityType, level, placeholderData);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // The screen opens only on the client, but both sides return SUCCESS, so the inherited
        // interaction is skipped for tamed, empty-handed clicks.
        if(isTame() && player.getItemInHand(hand).isEmpty()) {
            if (player.level().isClientSide()) {
                ClientAccess.setScreen("buddy_placeholder", this.getId());
            }
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        containedType = tag.getString("containedType");
        // Looks the stored name up in the frozen registry snapshot.
        ForgeRegistry<EntityType<?>> entityTypes = RegistryManager.FROZEN.getRegistry(Registries.ENTITY_TYPE);
        ResourceLocation buddyLocation = ResourceLocation.parse(containedType);
        if(entityTypes.containsKey(buddyLocation)) {
            Optional<Holder.Reference<EntityType<?>>> buddyHolderOptional = entityTypes.getDelegate(buddyLocation);
            // The cast requires the stored name to refer to a BuddyTemplate subtype. CONVERSION
            // marks the spawn as replacing an existing entity.
            BuddyTemplate buddyEntity = (BuddyTemplate) buddyHolderOptional.get().get().create(level(), EntitySpawnReason.CONVERSION);
            // Loading the whole tag carries the placeholder's saved state, including its position,
            // into the new entity.
            buddyEntity.load(tag);
            LOGGER.info("Found original buddy! Replacing placeholder with [{}]", containedType);
            level().addFreshEntity(buddyEntity);
            // Discarding after adding leaves only the replacement in the level.
            discard();
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Guarded because containedType stays null on placeholders that were never loaded from a
        // tag.
        if (containedType != null) tag.putString("containedType", containedType);
    }

}
