/*
 * Builds one spawn egg per entry of the generated buddy data and adds each to the shared item
 * register in BuddyItems when this class is first loaded.
 */
package buddy.init;

import buddy.data.BuddyData;
import buddy.data.BuddyDataGenerationResult;
import buddy.item.BuddySpawnEggItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public class BuddySpawnEggs {


    /**
     * Filled during static initialisation, so this class must be loaded before item registration
     * fires, or the register calls are rejected.
     */
    public static final List<RegistryObject<BuddySpawnEggItem>> SPAWN_EGGS = registerSpawnEggs();


    private static List<RegistryObject<BuddySpawnEggItem>> registerSpawnEggs() {
        List<RegistryObject<BuddySpawnEggItem>> ret = new ArrayList<>();
        for(BuddyData buddyData : BuddyDataGenerationResult.INSTANCE.getBuddyData()){
            // A name such as "Foo" becomes foo_spawn_egg; the same format appears twice so the
            // registry name and setId key match. Premium buddies get EPIC rarity, the rest
            // UNCOMMON, and BuddyEntities.BUDDIES must hold an entity type for each data entry.
            ret.add(
                    BuddyItems.ITEMS.register("%s_spawn_egg".formatted(buddyData.getName().toLowerCase()),() ->
                            new BuddySpawnEggItem(BuddyEntities.BUDDIES.get(buddyData),
                                    new Item.Properties().setId(BuddyItems.ITEMS.key("%s_spawn_egg".formatted(buddyData.getName().toLowerCase()))).rarity(buddyData.isPremium() ? Rarity.EPIC : Rarity.UNCOMMON),
                                    buddyData))
            );
        }
        return ret;
    }

}
