// Stand-in for Minecraft's EntityDimensions: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public record EntityDimensions(float width, float height, float eyeHeight, boolean fixed) {
    public static EntityDimensions scalable(float width, float height) { return new EntityDimensions(width, height, height * 0.85F, false); }
    public EntityDimensions scale(float f) { return fixed || f == 1 ? this : new EntityDimensions(width * f, height * f, eyeHeight * f, false); }
    public AABB makeBoundingBox(double x, double y, double z) { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
}
