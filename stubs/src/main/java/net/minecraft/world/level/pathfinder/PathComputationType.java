// Stand-in for Minecraft's PathComputationType: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType { LAND, WATER, AIR }
