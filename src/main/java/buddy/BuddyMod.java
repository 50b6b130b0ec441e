/*
 * Boots the mod under Forge. The constructor runs once when the mod loads and attaches every
 * deferred register to the mod event bus. It then registers the config and its in-game screen, and
 * subscribes a common-setup handler that registers network packets later in loading.
 */
package buddy;

import buddy.client.gui.ConfigScreen;
import buddy.config.BuddyConfig;
import buddy.init.BuddyBlocks;
import buddy.init.BuddyCreativeTabs;
import buddy.init.BuddyEntities;
import buddy.init.BuddyItems;
import buddy.init.BuddyParticleTypes;
import buddy.init.BuddyPoiTypes;
import buddy.init.BuddySounds;
import buddy.init.BuddyVillagerProfessions;
import buddy.network.PacketHandler;
import buddy.pack.BuddyPackGenerators;

import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(BuddyMod.MODID)
public class BuddyMod {
    public static final String MODID = "buddy_mod";

    public static final int MAJOR_VERSION = 2;

    public BuddyMod(final FMLJavaModLoadingContext context) {
        BuddyPackGenerators.init();

        // Register the deferred registers
        final IEventBus bus = context.getModEventBus();
        // Deferred registers only add their entries once they are attached to the mod event bus,
        // so each one is registered here in the constructor, before the registry events fire.
        BuddyEntities.ENTITIES.register(bus);
        BuddyItems.ITEMS.register(bus);
        BuddySounds.SOUNDS.register(bus);
        BuddyBlocks.BLOCKS.register(bus);
        BuddyCreativeTabs.TABS.register(bus);
        BuddyPoiTypes.POIS.register(bus);
        BuddyVillagerProfessions.VILLAGER_PROFESSIONS.register(bus);
        BuddyParticleTypes.PARTICLES.register(bus);

        // Register the config
        BuddyConfig.registerConfig(context);

        // Register the config screen factory
        context.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(new BiFunction<>() {
                    @Override
                    public Screen apply(Minecraft mc, Screen screen) {
                        // Both the game instance and the parent screen are ignored, and a fresh
                        // screen is built each time the factory is used.
                        return new ConfigScreen();
                    }
                }));

        // Register mod lifecycle event handlers
        bus.addListener(this::commonSetup);
    }

    public void commonSetup(final FMLCommonSetupEvent event) {
        // Runs during common setup, which comes after every mod constructor; the listener for it
        // is added at the end of the constructor.
        PacketHandler.register();
    }
}
