// Stand-in for Minecraft's Shapes: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    public static VoxelShape empty() { return new VoxelShape(List.of()); }
    public static VoxelShape block() { return box(0, 0, 0, 1, 1, 1); }
    /**
     * Inverted bounds give an empty shape here, where Minecraft throws an
     * IllegalArgumentException.
     */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return x2 - x1 < 1e-7 || y2 - y1 < 1e-7 || z2 - z1 < 1e-7 ? empty() : new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))); }
    public static VoxelShape or(VoxelShape first, VoxelShape... others) { List<AABB> l = new ArrayList<>(first.toAabbs()); for (VoxelShape s : others) l.addAll(s.toAabbs()); return new VoxelShape(l); }
}
