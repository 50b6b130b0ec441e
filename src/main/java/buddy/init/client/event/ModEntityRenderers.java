/*
 * Binds a renderer factory to every entity type the mod adds, on the client. Buddy entities are
 * bound once per data entry from the generation result. Fixed types follow for placeholders, Lumpi
 * variants, projectiles and beams. Several types share one renderer class. Thrown-item types reuse
 * the vanilla renderer, which draws the entity's item as a flat sprite.
 */
package buddy.init.client.event;

import buddy.client.renderer.BuddyRenderer;
import buddy.client.renderer.BuerostuhlfahrerRenderer;
import buddy.client.renderer.DeathRayRenderer;
import buddy.client.renderer.LaserRenderer;
import buddy.client.renderer.LumpiRenderer;
import buddy.client.renderer.LumpiSpitRenderer;
import buddy.data.BuddyData;
import buddy.data.BuddyDataGenerationResult;
import buddy.init.BuddyEntities;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEntityRenderers {
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Every BuddyData returned here must have an entry in BUDDIES. The looked-up holder is
        // dereferenced at once, so a missing entry fails the whole registration.
        for (BuddyData data : BuddyDataGenerationResult.INSTANCE.getBuddyData()) {
            event.registerEntityRenderer(BuddyEntities.BUDDIES.get(data).get(), BuddyRenderer::new);
        }

        // Both placeholder types reuse the buddy renderer, so they are drawn the same way as
        // generated buddies.
        event.registerEntityRenderer(BuddyEntities.BUDDY_PLACEHOLDER.get(), BuddyRenderer::new);
        event.registerEntityRenderer(BuddyEntities.PREMIUM_BUDDY_PLACEHOLDER.get(), BuddyRenderer::new);

        event.registerEntityRenderer(BuddyEntities.LUMPI.get(), LumpiRenderer::new);
        event.registerEntityRenderer(BuddyEntities.LUMPI_OF_STEEL.get(), LumpiRenderer::new);

        event.registerEntityRenderer(BuddyEntities.LUMPI_SPIT.get(), LumpiSpitRenderer::new);
        event.registerEntityRenderer(BuddyEntities.FLYING_COOKIE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(BuddyEntities.FIREWORK_ROCKET.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(BuddyEntities.DYNAMITE.get(), ThrownItemRenderer::new);

        event.registerEntityRenderer(BuddyEntities.BUEROSTUHLFAHRER.get(), BuerostuhlfahrerRenderer::new);

        event.registerEntityRenderer(BuddyEntities.LASER_ENTITY.get(), LaserRenderer::new);
        event.registerEntityRenderer(BuddyEntities.DEATH_RAY_ENTITY.get(), DeathRayRenderer::new);
    }
}
