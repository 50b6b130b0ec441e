// Stand-in for Forge's ModelEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.resources.model.*;
import net.minecraftforge.eventbus.api.*;

public class ModelEvent extends Event {
    public static class ModifyBakingResult extends ModelEvent {
        private final ModelBakery.BakingResult results;
        public ModifyBakingResult(ModelBakery.BakingResult results) { this.results = results; }
        public ModelBakery.BakingResult getResults() { return results; }
    }
}
