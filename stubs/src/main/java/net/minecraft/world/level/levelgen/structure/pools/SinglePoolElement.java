// Stand-in for Minecraft's SinglePoolElement: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public class SinglePoolElement extends StructurePoolElement {
    private final ResourceLocation template;
    private final Holder<StructureProcessorList> processors;
    protected SinglePoolElement(ResourceLocation template, Holder<StructureProcessorList> processors, StructureTemplatePool.Projection projection) { super(projection); this.template = template; this.processors = processors; }
    public static Function<StructureTemplatePool.Projection, SinglePoolElement> single(String id, Holder<StructureProcessorList> processors) { return p -> new SinglePoolElement(ResourceLocation.parse(id), processors, p); }
    public Holder<StructureProcessorList> getProcessors() { return processors; }
    @Override public String toString() { return "Single[" + template + "]"; }
}
