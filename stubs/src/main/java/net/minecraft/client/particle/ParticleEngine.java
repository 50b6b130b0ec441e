// Stand-in for Minecraft's ParticleEngine.
package net.minecraft.client.particle;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.*;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings("unchecked")
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Every provider gets one placeholder sprite for any request; the real engine loads each
        // type's sprites from its atlas.
        TextureAtlasSprite sprite = new TextureAtlasSprite(ResourceLocation.withDefaultNamespace("missingno"));
        providers.put(type, registration.create(random -> sprite));
    }
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        Particle particle = provider == null ? null : provider.createParticle(options, Minecraft.getInstance().level, x, y, z, xd, yd, zd);
        if (particle != null) particles.add(particle);
        return particle;
    }
    public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> create(SpriteSet sprites); }
}
