// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class PartDefinition {
    private final List<ModelPart.Cube> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new HashMap<>();
    PartDefinition(List<ModelPart.Cube> cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(List.copyOf(cubes.cubes), pose), old = children.put(name, child);
        if (old != null) child.children.putAll(old.children);
        return child;
    }
    public PartDefinition clearChild(String name) { return addOrReplaceChild(name, CubeListBuilder.create(), children.get(name).pose); }
    public PartDefinition getChild(String name) { return children.get(name); }
    public ModelPart bake() {
        Map<String, ModelPart> baked = new HashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake()));
        ModelPart part = new ModelPart(cubes, baked);
        part.setInitialPose(pose);
        part.resetPose();
        return part;
    }
}
