// Stand-in for Minecraft's EntityDataAccessor: only what Buddy Mod calls, plain behaviour.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {}
