// Stand-in for Minecraft's AABB: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;
    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) { minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2); maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2); }
    public AABB(Vec3 a, Vec3 b) { this(a.x, a.y, a.z, b.x, b.y, b.z); }
    public AABB inflate(double x, double y, double z) { return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z); }
    public AABB inflate(double d) { return inflate(d, d, d); }
    public AABB expandTowards(Vec3 v) { return new AABB(minX + Math.min(v.x, 0), minY + Math.min(v.y, 0), minZ + Math.min(v.z, 0), maxX + Math.max(v.x, 0), maxY + Math.max(v.y, 0), maxZ + Math.max(v.z, 0)); }
    public AABB minmax(AABB o) { return new AABB(Math.min(minX, o.minX), Math.min(minY, o.minY), Math.min(minZ, o.minZ), Math.max(maxX, o.maxX), Math.max(maxY, o.maxY), Math.max(maxZ, o.maxZ)); }
    public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
    public double distanceToSqr(Vec3 v) { return new Vec3(Math.max(Math.max(minX - v.x, v.x - maxX), 0), Math.max(Math.max(minY - v.y, v.y - maxY), 0), Math.max(Math.max(minZ - v.z, v.z - maxZ), 0)).lengthSqr(); }
    public Vec3 getCenter() { return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }
    /**
     * A segment that starts inside the box returns its start point here. Minecraft's clip reports
     * only entries through a face, so it gives empty in that case.
     */
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        double t0 = 0, t1 = 1; double[] o = {from.x, from.y, from.z}, d = {to.x - from.x, to.y - from.y, to.z - from.z}, lo = {minX, minY, minZ}, hi = {maxX, maxY, maxZ};
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) { if (o[i] < lo[i] || o[i] > hi[i]) return Optional.empty(); continue; }
            double a = (lo[i] - o[i]) / d[i], b = (hi[i] - o[i]) / d[i];
            t0 = Math.max(t0, Math.min(a, b)); t1 = Math.min(t1, Math.max(a, b));
        }
        return t0 > t1 ? Optional.empty() : Optional.of(from.add(to.subtract(from).scale(t0)));
    }
    @Override public String toString() { return "AABB[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]"; }
}
