// Stand-in for Minecraft's HumanoidArm: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT, RIGHT;
}
