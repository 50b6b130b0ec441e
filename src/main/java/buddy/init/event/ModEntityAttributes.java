/*
 * Gives every buddy entity type its attribute set when Forge asks for entity attributes on the mod
 * bus. One entity type exists for each generated BuddyData entry, and its attributes come from
 * that same entry. The two placeholder types and the two Lumpi types are then filled in by hand.
 */
package buddy.init.event;

import buddy.data.BuddyData;
import buddy.data.BuddyDataGenerationResult;
import buddy.entity.BuddyPlaceholder;
import buddy.entity.BuddyTemplate;
import buddy.entity.LumpiEntity;
import buddy.init.BuddyEntities;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityAttributes {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each entry's type is looked up by its data, so the type and its attribute values always
        // come from the same BuddyData.
        for (BuddyData data : BuddyDataGenerationResult.INSTANCE.getBuddyData()) {
            event.put(BuddyEntities.BUDDIES.get(data).get(), BuddyTemplate.createBuddyAttributes(data).build());
        }

        event.put(BuddyEntities.BUDDY_PLACEHOLDER.get(), BuddyTemplate.createBuddyAttributes(BuddyPlaceholder.PLACEHOLDER_DATA).build());
        event.put(BuddyEntities.PREMIUM_BUDDY_PLACEHOLDER.get(), BuddyTemplate.createBuddyAttributes(BuddyPlaceholder.PREMIUM_PLACEHOLDER_DATA).build());

        event.put(BuddyEntities.LUMPI.get(), LumpiEntity.createAttributes(0.5F, 12.0F, 6.0F).build());
        // This uses the same factory as LUMPI, so the two Lumpi types differ only in these three
        // arguments.
        event.put(BuddyEntities.LUMPI_OF_STEEL.get(), LumpiEntity.createAttributes(0.3F, 100.0F, 8.0F).build());
    }
}
