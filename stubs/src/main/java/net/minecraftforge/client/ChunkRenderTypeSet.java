// Stand-in for Forge's ChunkRenderTypeSet.
package net.minecraftforge.client;

import java.util.*;
import net.minecraft.client.renderer.RenderType;

public record ChunkRenderTypeSet(List<RenderType> asList) implements Iterable<RenderType> {
    /**
     * Keeps argument order and repeats; Forge's set iterates each layer once, in layer order.
     */
    public static ChunkRenderTypeSet of(RenderType... types) { return new ChunkRenderTypeSet(List.of(types)); }
    public Iterator<RenderType> iterator() { return asList.iterator(); }
}
