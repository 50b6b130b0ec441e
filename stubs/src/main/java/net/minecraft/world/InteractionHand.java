// Stand-in for Minecraft's InteractionHand: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
