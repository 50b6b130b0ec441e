// Stand-in for Minecraft's LayerDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.function.UnaryOperator;
import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;
    private LayerDefinition(MeshDefinition mesh) { this.mesh = mesh; }
    /**
     * Texture size is ignored here; real layers keep it for UV mapping.
     */
    public static LayerDefinition create(MeshDefinition mesh, int texWidth, int texHeight) { return new LayerDefinition(mesh); }
    public LayerDefinition apply(UnaryOperator<MeshDefinition> transformer) { return new LayerDefinition(transformer.apply(mesh)); }
    public ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
