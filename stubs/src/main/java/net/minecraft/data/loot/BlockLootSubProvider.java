// Stand-in for Minecraft's BlockLootSubProvider: block loot tables as JSON, plain behaviour.
package net.minecraft.data.loot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerPotBlock;

/**
 * The feature flags and registries are ignored, and tables are built as JSON text; Minecraft
 * builds loot table builders and, after generate, fails on any known block left without a table.
 */
public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final Set<Item> explosionResistant;
    private final Map<ResourceLocation, JsonObject> map = new LinkedHashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
    }

    protected abstract void generate();

    protected Iterable<Block> getKnownBlocks() { return List.of(); }

    public void dropSelf(Block block) { add(block, pool(block)); }

    public void dropPottedContents(Block flowerPot) { add(flowerPot, pool(Items.FLOWER_POT) + "," + pool(((FlowerPotBlock) flowerPot).getPotted())); }

    private String pool(ItemLike item) {
        String condition = explosionResistant.contains(item.asItem()) ? "" : "\"conditions\":[{\"condition\":\"minecraft:survives_explosion\"}],";
        return "{\"bonus_rolls\":0.0," + condition + "\"entries\":[{\"type\":\"minecraft:item\",\"name\":\"" + item.asItem().builtInRegistryHolder().key().location() + "\"}],\"rolls\":1.0}";
    }

    private void add(Block block, String pools) {
        ResourceLocation key = block.builtInRegistryHolder().key().location();
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(key.getNamespace(), "blocks/" + key.getPath());
        map.put(id, JsonParser.parseString("{\"type\":\"minecraft:block\",\"pools\":[" + pools + "],\"random_sequence\":\"" + id + "\"}").getAsJsonObject());
    }

    @Override
    public void generate(BiConsumer<ResourceLocation, JsonObject> output) {
        map.clear();
        generate();
        map.forEach(output);
    }
}
