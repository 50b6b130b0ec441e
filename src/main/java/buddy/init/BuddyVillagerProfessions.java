/*
 * Registers two villager professions, each tied to the POI type of the same name, so a villager
 * that claims one of those job-site blocks takes the matching profession. The predicates compare
 * against POI resource keys from getKey(), so they do not need the POI objects themselves
 * resolved.
 */
package buddy.init;

import com.google.common.collect.ImmutableSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public class BuddyVillagerProfessions {


    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "buddy_mod");

    /**
     * Both predicates, for a held and for a claimable job site, accept only this POI. The item set
     * lists what these villagers will pick up and calls get() on two flower items, so those items
     * must be registered before this supplier runs; the work sound is reused from the vanilla
     * cartographer.
     */
    public static final RegistryObject<VillagerProfession> BUDDY_RESEARCHER = VILLAGER_PROFESSIONS.register("buddy_researcher", ()->
            new VillagerProfession("buddy_researcher",
                    (site)-> site.is(BuddyPoiTypes.BUDDY_RESEARCHER.getKey()),
                    (site)-> site.is(BuddyPoiTypes.BUDDY_RESEARCHER.getKey()),
                    ImmutableSet.<Item>of(Items.COOKIE, BuddyItems.BUDDY_HEARTFLOWER.get(),BuddyItems.BUDDY_LIGHTFLOWER.get()),
                    ImmutableSet.<Block>of(), SoundEvents.VILLAGER_WORK_CARTOGRAPHER));

    /**
     * The cultivator picks up no items and, like the researcher, has no secondary POI blocks; its
     * work sound is reused from the vanilla shepherd.
     */
    public static final RegistryObject<VillagerProfession> BUDDY_CULTIVATOR = VILLAGER_PROFESSIONS.register("buddy_cultivator", ()->
            new VillagerProfession("buddy_cultivator",
                    (site)-> site.is(BuddyPoiTypes.BUDDY_CULTIVATOR.getKey()),
                    (site)-> site.is(BuddyPoiTypes.BUDDY_CULTIVATOR.getKey()),
                    ImmutableSet.<Item>of(),
                    ImmutableSet.<Block>of(), SoundEvents.VILLAGER_WORK_SHEPHERD));
}
