/*
 * Registers two point-of-interest types, one for each job-site block, so villagers can find and
 * claim those blocks as workplaces. Each supplier reads its block's state definition, which needs
 * the block registered before POI registration runs.
 */
package buddy.init;

import java.util.Set;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public class BuddyPoiTypes {

    public static final DeferredRegister<PoiType> POIS = DeferredRegister.create(ForgeRegistries.POI_TYPES, "buddy_mod");

    public static final RegistryObject<PoiType> BUDDY_RESEARCHER = POIS.register(
            "buddy_researcher",
            ()-> new PoiType(
                    Set.copyOf(
                            BuddyBlocks.BUDDY_RESEARCH_TABLE.get().getStateDefinition().getPossibleStates()
                    ),1 ,1
            )
    );

    public static final RegistryObject<PoiType> BUDDY_CULTIVATOR = POIS.register(
            "buddy_cultivator",
            ()-> new PoiType(
                    Set.copyOf(
                            BuddyBlocks.BUDDY_INCUBATOR.get().getStateDefinition().getPossibleStates()
                    ),1 ,1
            )
    );
}
