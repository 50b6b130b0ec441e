/*
 * Wraps the baked block-state models of the spiralwave block and its potted form in
 * ForcedCutoutMippedBakedModel after model baking. Each Entry derives the variant string for every
 * block state, plus the inventory variant. The handler rebuilds each model location under the
 * fixed namespace and swaps the wrapped model into the baking results in place.
 */
package buddy.init.client.event;

import buddy.client.model.block.ForcedCutoutMippedBakedModel;
import buddy.init.BuddyBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModForcedCutoutMippedModels {
    /**
     * A supplier rather than a plain list, so the registered blocks are only fetched when baking
     * results are modified. The entries are rebuilt on every bake.
     */
    private static final Supplier<List<Entry>> ENTRIES = () -> List.of(
            new Entry("buddy_spiralwave", BuddyBlocks.BUDDY_SPIRALWAVE.get()),
            new Entry("potted_buddy_spiralwave", BuddyBlocks.POTTED_BUDDY_SPIRALWAVE.get())
    );

    @SubscribeEvent
    public static void modifyBakingResults(ModelEvent.ModifyBakingResult event) {
        for (Entry entry : ENTRIES.get()) {
            for (String modelTarget : entry.modelTargets) {
                ModelResourceLocation location = new ModelResourceLocation(ResourceLocation.fromNamespaceAndPath("buddy_mod", entry.target), modelTarget);
                BakedModel blockModel = event.getResults().blockStateModels().get(location);

                // Variants missing from the results are skipped and left unchanged.
                if (blockModel == null) {
                    continue;
                }

                event.getResults().blockStateModels().put(location, new ForcedCutoutMippedBakedModel(blockModel));
            }
        }
    }

    private static class Entry {
        private String target = "";
        private List<String> modelTargets = new ArrayList<>();

        public Entry(String target, Block block) {
            this.target = target;

            block.getStateDefinition().getPossibleStates().forEach(state -> {
                // drop the block name part and the surrounding brackets of the property list
                String stateString = state.toString();
                // Worked example: a state string ending in "}[facing=north]" leaves
                // "[facing=north]" here, and the brackets are then cut to "facing=north". A block
                // with no properties leaves an empty remainder, which maps to the empty variant.
                stateString = stateString.substring(stateString.indexOf("}") + 1);

                if (stateString.length() == 0) {
                    modelTargets.add("");
                } else {
                    modelTargets.add(stateString.substring(1, stateString.length() - 1));
                }
            });

            modelTargets.add("inventory");
        }
    }
}
