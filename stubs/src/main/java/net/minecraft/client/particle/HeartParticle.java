// Stand-in for Minecraft's HeartParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;

public class HeartParticle extends TextureSheetParticle {
    HeartParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z, 0, 0.1, 0); friction = 0.86f; lifetime = 16; hasPhysics = false; }
    public ParticleRenderType getRenderType() { return ParticleRenderType.PARTICLE_SHEET_OPAQUE; }
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;
        public Provider(SpriteSet sprite) { this.sprite = sprite; }
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            HeartParticle p = new HeartParticle(level, x, y + 0.5, z);
            p.pickSprite(sprite);
            return p;
        }
    }
}
