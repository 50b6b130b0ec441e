// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.Quaternionf;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
    public void setInitialPose(PartPose pose) { initialPose = pose; }
    public void resetPose() { loadPose(initialPose); }
    public void loadPose(PartPose p) { x = p.x(); y = p.y(); z = p.z(); xRot = p.xRot(); yRot = p.yRot(); zRot = p.zRot(); }
    public void copyFrom(ModelPart o) { x = o.x; y = o.y; z = o.z; xRot = o.xRot; yRot = o.yRot; zRot = o.zRot; }
    public ModelPart getChild(String name) { return Optional.ofNullable(children.get(name)).orElseThrow(() -> new NoSuchElementException("Can't find part " + name)); }
    public List<ModelPart> getAllParts() { List<ModelPart> all = new ArrayList<>(List.of(this)); children.values().forEach(c -> all.addAll(c.getAllParts())); return all; }
    public void render(PoseStack stack, VertexConsumer buffer, int light, int overlay, int color) {
        if (!visible) return;
        stack.pushPose();
        translateAndRotate(stack);
        for (Cube cube : cubes) cube.compile(stack.last(), buffer, light, overlay, color);
        for (ModelPart child : children.values()) child.render(stack, buffer, light, overlay, color);
        stack.popPose();
    }
    public void translateAndRotate(PoseStack stack) { stack.translate(x / 16, y / 16, z / 16); stack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot)); }
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        /**
         * Every vertex gets UV 0,0 and an upward normal, unlike real cubes, which carry texture
         * coordinates and per-face normals.
         */
        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color) {
            for (char c : "013245760154237602641375".toCharArray())
                buffer.addVertex(pose, ((c & 1) == 0 ? minX : maxX) / 16, ((c & 2) == 0 ? minY : maxY) / 16, ((c & 4) == 0 ? minZ : maxZ) / 16).setColor(color).setUv(0, 0).setOverlay(overlay).setLight(light).setNormal(pose, 0, 1, 0);
        }
    }
}
