/*
 * Registers the client particle providers for the mod's four particle types, each built from the
 * sprite set loaded for its type.
 */
package buddy.init.client.event;

import buddy.client.particle.BirthdayParticle;
import buddy.client.particle.LightflowerParticle;
import buddy.client.particle.LumpiSpitParticle;
import buddy.init.BuddyParticleTypes;

import net.minecraft.client.particle.HeartParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModParticles {
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(BuddyParticleTypes.LUMPI_SPIT.get(), LumpiSpitParticle.Provider::new);
        event.registerSpriteSet(BuddyParticleTypes.BIRTHDAY.get(), BirthdayParticle.Provider::new);
        event.registerSpriteSet(BuddyParticleTypes.LIGHTFLOWER.get(), LightflowerParticle.Provider::new);
        // HEARTFLOWER reuses the vanilla heart particle provider. It behaves like the vanilla
        // heart particle but draws with the sprites registered for this type.
        event.registerSpriteSet(BuddyParticleTypes.HEARTFLOWER.get(), HeartParticle.Provider::new);
    }
}
