// Stand-in for Minecraft's StructureTemplatePool: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.Pair;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.List;
import net.minecraft.core.Holder;

public class StructureTemplatePool {
    private List<Pair<StructurePoolElement, Integer>> rawTemplates;
    private final ObjectArrayList<StructurePoolElement> templates = new ObjectArrayList<>();
    /**
     * The fallback is dropped here, while Minecraft's StructureTemplatePool keeps it.
     */
    public StructureTemplatePool(Holder<StructureTemplatePool> fallback, List<Pair<StructurePoolElement, Integer>> rawTemplates) {
        this.rawTemplates = rawTemplates;
        for (Pair<StructurePoolElement, Integer> p : rawTemplates) for (int i = 0; i < p.getSecond(); i++) templates.add(p.getFirst());
    }
    public enum Projection { TERRAIN_MATCHING, RIGID }
}
