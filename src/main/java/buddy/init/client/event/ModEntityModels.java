/*
 * Supplies the mesh factories for the mod's entity model layers on the client. Each layer location
 * constant held by a renderer class is bound to a supplier that builds its geometry when layers
 * are baked.
 */
package buddy.init.client.event;

import buddy.client.model.BuddyCapeModel;
import buddy.client.model.BuddyModel;
import buddy.client.model.BuerostuhlfahrerModel;
import buddy.client.model.LumpiModel;
import buddy.client.renderer.BuddyRenderer;
import buddy.client.renderer.BuerostuhlfahrerRenderer;
import buddy.client.renderer.LumpiRenderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEntityModels {
    @SubscribeEvent
    public static void registerModels(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The buddy body is built with no cube inflation. It then goes through the vanilla baby
        // transformer, which rescales the humanoid mesh to child proportions. The cape is a
        // separate layer so it can be drawn on its own.
        event.registerLayerDefinition(BuddyRenderer.BUDDY, () -> BuddyModel.createLayerDefintion(CubeDeformation.NONE).apply(HumanoidModel.BABY_TRANSFORMER));
        event.registerLayerDefinition(BuddyRenderer.CAPE, () -> BuddyCapeModel.createCapeLayer());

        event.registerLayerDefinition(LumpiRenderer.LUMPI, LumpiModel::createBodyLayer);

        event.registerLayerDefinition(BuerostuhlfahrerRenderer.BUEROSTUHLFAHRER, BuerostuhlfahrerModel::createBodyLayer);
    }
}
