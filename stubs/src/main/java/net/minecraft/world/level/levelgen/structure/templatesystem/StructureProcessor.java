// Stand-in for Minecraft's StructureProcessor: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class StructureProcessor {}
