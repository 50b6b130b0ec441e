/*
 * Registers four parameterless particle types under buddy_mod through a deferred register; they
 * exist only once PARTICLES is attached to the mod event bus.
 */
package buddy.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BuddyParticleTypes {


    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "buddy_mod");

    /**
     * The true argument is the override-limiter flag, which lets these particles spawn regardless
     * of the client's particle distance and quality limits.
     */
    public static final RegistryObject<SimpleParticleType> LUMPI_SPIT = PARTICLES.register("lumpi_spit",() ->
            new SimpleParticleType(true));


    public static final RegistryObject<SimpleParticleType> BIRTHDAY = PARTICLES.register("birthday",() ->
            new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> LIGHTFLOWER = PARTICLES.register("lightflower",() ->
            new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> HEARTFLOWER = PARTICLES.register("heartflower",() ->
            new SimpleParticleType(true));



}
