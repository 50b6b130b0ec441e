// Stand-in for Minecraft's VoxelShape: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;
    VoxelShape(List<AABB> boxes) { this.boxes = boxes; }
    public List<AABB> toAabbs() { return boxes; }
    public AABB bounds() { return boxes.stream().reduce(AABB::minmax).orElseThrow(() -> new UnsupportedOperationException("No bounds for empty shape.")); }
}
