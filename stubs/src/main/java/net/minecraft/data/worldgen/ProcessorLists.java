// Stand-in for Minecraft's ProcessorLists: only the keys Buddy Mod names.
package net.minecraft.data.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public class ProcessorLists {
    public static final ResourceKey<StructureProcessorList> MOSSIFY_10_PERCENT = ResourceKey.create(Registries.PROCESSOR_LIST, ResourceLocation.withDefaultNamespace("mossify_10_percent"));
}
