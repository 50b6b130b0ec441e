// Stand-in for Minecraft's ModelBakery.
package net.minecraft.client.resources.model;

import java.util.*;

public class ModelBakery {
    public record BakingResult(Map<ModelResourceLocation, BakedModel> blockStateModels) {}
}
