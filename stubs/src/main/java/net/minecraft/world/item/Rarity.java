// Stand-in for Minecraft's Rarity: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.item;

public enum Rarity { COMMON, UNCOMMON, RARE, EPIC }
