// Stand-in for Minecraft's SyncedDataHolder: only what Buddy Mod calls, plain behaviour.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
    void onSyncedDataUpdated(EntityDataAccessor<?> accessor);
}
