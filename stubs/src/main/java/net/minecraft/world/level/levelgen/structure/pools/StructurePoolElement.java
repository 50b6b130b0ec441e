// Stand-in for Minecraft's StructurePoolElement: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure.pools;

public abstract class StructurePoolElement {
    /**
     * projection is dropped; Minecraft stores it for getProjection().
     */
    protected StructurePoolElement(StructureTemplatePool.Projection projection) {}
}
