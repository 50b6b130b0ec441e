// Stand-in for Minecraft's MoverType: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity;

public enum MoverType { SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER }
