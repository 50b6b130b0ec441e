// Stand-in for Minecraft's LootContextParamSets: only the set Buddy Mod names, as a name.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final Object BLOCK = "block";
}
