// Stand-in for Minecraft's CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.ModelPart;

/**
 * texOffs ignores its offsets here; in Minecraft they set later boxes' texture position.
 */
public class CubeListBuilder {
    final List<ModelPart.Cube> cubes = new ArrayList<>();
    public static CubeListBuilder create() { return new CubeListBuilder(); }
    public CubeListBuilder texOffs(int u, int v) { return this; }
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d) { return addBox(x, y, z, w, h, d, CubeDeformation.NONE); }
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation g) {
        cubes.add(new ModelPart.Cube(x - g.growX(), y - g.growY(), z - g.growZ(), x + w + g.growX(), y + h + g.growY(), z + d + g.growZ()));
        return this;
    }
}
