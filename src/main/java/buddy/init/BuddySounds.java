/*
 * Registers the mod's sound events through a deferred register, each built by the register helper
 * from a bare name.
 */
package buddy.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public class BuddySounds {

    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "buddy_mod");

    public static final RegistryObject<SoundEvent> FART = register("fart");
    public static final RegistryObject<SoundEvent> CONFETTI = register("confetti");
    public static final RegistryObject<SoundEvent> BUEROSTUHLFAHRER = register("buerostuhlfahrer");
    public static final RegistryObject<SoundEvent> LASER = register("laser");

    public static final RegistryObject<SoundEvent> DEATH_RAY = register("death_ray");
    public static final RegistryObject<SoundEvent> CHAINSAW = register("chainsaw");

    /**
     * The name serves as both registry name and sound location, so register("laser") gives
     * buddy_mod:laser, which the resource pack's sounds.json must define under that name. A
     * variable-range event scales its hearing distance with playback volume instead of fixing it.
     * Calling this after registration has fired is rejected.
     */
    public static RegistryObject<SoundEvent> register(String name){
        return SOUNDS.register(name, ()->
                SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("buddy_mod",name)));
    }
}
