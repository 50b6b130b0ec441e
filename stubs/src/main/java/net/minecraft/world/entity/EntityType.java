// Stand-in for Minecraft's EntityType (with Forge's builder extras): only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private static final Map<ResourceLocation, EntityType<?>> BY_ID = new HashMap<>();
    public static final EntityType<ItemEntity> ITEM = vanilla("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<Player> PLAYER = vanilla("player", Builder.<Player>of((t, l) -> null, MobCategory.MISC).sized(0.6F, 1.8F));
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = vanilla("firework_rocket", Builder.<FireworkRocketEntity>of(FireworkRocketEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final ResourceKey<EntityType<?>> key;

    private EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, ResourceKey<EntityType<?>> key) {
        this.factory = factory; this.dimensions = dimensions; this.key = key;
        BY_ID.put(key.location(), this);
    }
    private static <T extends Entity> EntityType<T> vanilla(String id, Builder<T> builder) { return builder.build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(id))); }

    public static ResourceLocation getKey(EntityType<?> type) { return type.key.location(); }
    public static Optional<EntityType<?>> byString(String id) { return Optional.ofNullable(BY_ID.get(ResourceLocation.tryParse(id))); }
    public static Optional<Entity> create(CompoundTag tag, Level level, EntitySpawnReason reason) {
        return byString(tag.getString("id")).<Entity>map(t -> t.create(level, reason)).map(e -> { e.load(tag); return e; });
    }
    @Nullable @SuppressWarnings("unchecked")
    public T create(Level level, EntitySpawnReason reason) { return factory.create((EntityType) this, level); }
    @Nullable public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        T entity = create(level, reason);
        // Yaw here lies in 0 to 360; Minecraft wraps it to -180 to 180, and for a mob also sets
        // head and body yaw and runs finalizeSpawn.
        if (entity != null) { entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360, 0); level.addFreshEntity(entity); }
        return entity;
    }
    public EntityDimensions getDimensions() { return dimensions; }
    public String getDescriptionId() { return "entity." + key.location().getNamespace() + "." + key.location().getPath(); }
    public Component getDescription() { return Component.translatable(getDescriptionId()); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        @SuppressWarnings("rawtypes") T create(EntityType type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> sized(float width, float height) { dimensions = EntityDimensions.scalable(width, height); return this; }
        /**
         * This setting and the three below are ignored and kept nowhere; Minecraft and Forge store
         * them for tracking range, update rate and client-side creation.
         */
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public Builder<T> setTrackingRange(int range) { return this; }
        public Builder<T> setCustomClientFactory(EntityFactory<T> factory) { return this; }
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory, category, dimensions, key); }
    }
}
