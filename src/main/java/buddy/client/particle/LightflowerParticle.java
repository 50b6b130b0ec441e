/*
 * Defines a short-lived glowing sprite particle that drifts upward, fades out linearly over its
 * life and is drawn at full brightness. Provider is the factory the particle engine calls with the
 * spawn position and speed, and it hands every particle the same sprite set so that each one picks
 * one sprite from it.
 */
package buddy.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.particles.SimpleParticleType;

public class LightflowerParticle extends TextureSheetParticle {
    protected LightflowerParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        this.pickSprite(sprites);
        this.xd = xSpeed;
        // Adds 0.02 to the given vertical speed, so a particle spawned at rest still rises.
        this.yd = ySpeed + 0.02;
        this.zd = zSpeed;
        // A friction of 1.0 keeps the speed from decaying each tick, and with physics off the
        // particle passes through blocks.
        this.friction = 1.0F;
        this.hasPhysics = false;
        this.lifetime = 40 + this.random.nextInt(20);
    }

    @Override
    public void tick() {
        super.tick();
        // Linear fade, computed after super.tick has advanced the age: a lifetime of 40 to 59
        // ticks, and at age 30 of a 60-tick life alpha is 0.5.
        this.alpha = 1.0F - (float) this.age / this.lifetime;
    }

    @Override
    protected int getLightColor(float partialTick) {
        return LightTexture.FULL_BRIGHT;
    }

    @Override
    public ParticleRenderType getRenderType() {
        // The translucent sheet is what lets the changing alpha show.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new LightflowerParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
