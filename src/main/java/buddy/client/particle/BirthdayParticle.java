/*
 * A textured particle with a random sprite, a random pale tint and a gravity pull. The particle
 * engine creates it through the nested Provider, which holds the sprite set it was registered
 * with.
 */
package buddy.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class BirthdayParticle extends TextureSheetParticle {
    protected BirthdayParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // pickSprite chooses one random sprite from the set once, and nothing here changes it
        // later in the particle's life.
        this.pickSprite(sprites);
        // Each channel is 0.5 plus up to 0.5, so colours stay in the upper half: a roll of 0.8
        // gives 0.5 + 0.4 = 0.9.
        this.setColor(0.5F + this.random.nextFloat() * 0.5F, 0.5F + this.random.nextFloat() * 0.5F, 0.5F + this.random.nextFloat() * 0.5F);
        this.gravity = 0.3F;
        // Lives 40 to 79 ticks, since nextInt(40) yields 0 to 39.
        this.lifetime = 40 + this.random.nextInt(40);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // The opaque sheet draws the particle without translucent blending.
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new BirthdayParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
