// Stand-in for Minecraft's RegionStorageInfo: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.chunk.storage;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record RegionStorageInfo(String level, ResourceKey<Level> dimension, String type) {}
