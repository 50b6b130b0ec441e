// Stand-in for Minecraft's TooltipFlag: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;
    boolean isAdvanced();
}
