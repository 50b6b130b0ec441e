// Stand-in for Minecraft's Particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected double x, y, z, xd, yd, zd;
    protected boolean hasPhysics = true;
    protected int age, lifetime;
    protected float gravity, friction = 0.98f, alpha = 1;
    protected final RandomSource random = RandomSource.create();
    protected Particle(ClientLevel level, double x, double y, double z) { this.x = x; this.y = y; this.z = z; lifetime = (int) (4 / (random.nextFloat() * 0.9f + 0.1f)); }
    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { this(level, x, y, z); this.xd = xd; this.yd = yd; this.zd = zd; }
    public void setColor(float r, float g, float b) {}
    public void tick() {
        // Expired particles just stop moving; the real particle removes itself.
        if (age++ >= lifetime) return;
        yd -= 0.04 * gravity;
        x += xd; y += yd; z += zd;
        xd *= friction; yd *= friction; zd *= friction;
    }
    public abstract ParticleRenderType getRenderType();
    protected int getLightColor(float partialTick) { return 15 << 20; }
}
