// Stand-in for Minecraft's SynchedEntityData: only what Buddy Mod calls, plain behaviour.
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
    private final SyncedDataHolder entity;
    private final Object[] values;
    private SynchedEntityData(SyncedDataHolder entity, Object[] values) { this.entity = entity; this.values = values; }
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) if (ID_COUNTS.containsKey(c)) { id = ID_COUNTS.get(c) + 1; break; }
        ID_COUNTS.put(clazz, id);
        return new EntityDataAccessor<>(id, serializer);
    }
    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) { return (T) values[accessor.id()]; }
    public <T> void set(EntityDataAccessor<T> accessor, T value) { if (!Objects.equals(value, values[accessor.id()])) { values[accessor.id()] = value; entity.onSyncedDataUpdated(accessor); } }

    public static class Builder {
        private final SyncedDataHolder entity;
        private Object[] values = new Object[0];
        public Builder(SyncedDataHolder entity) { this.entity = entity; }
        /**
         * Gaps in the ids stay null and a repeated id is overwritten without error, while
         * Minecraft's builder throws on both.
         */
        public <T> Builder define(EntityDataAccessor<T> accessor, T value) { if (accessor.id() >= values.length) values = Arrays.copyOf(values, accessor.id() + 1); values[accessor.id()] = accessor.serializer().copy(value); return this; }
        public SynchedEntityData build() { return new SynchedEntityData(entity, values); }
    }
}
