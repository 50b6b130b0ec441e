// Stand-in for Minecraft's Blocks: the vanilla blocks Buddy Mod names, plain objects with their ids.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.Function;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.common.Tags;

/**
 * Only glass is given a tag, bound directly in this stub; in Minecraft, block tags are bound from
 * data packs when they load.
 */
public class Blocks {
    public static final Block AIR = register("air", Block::new, Properties.of().noCollission());
    public static final Block GLASS = register("glass", Block::new, Properties.of().strength(0.3F));
    public static final Block LECTERN = register("lectern", Block::new, Properties.of().strength(2.5F));
    public static final Block FLETCHING_TABLE = register("fletching_table", Block::new, Properties.of().strength(2.5F));
    public static final Block POPPY = register("poppy", p -> new FlowerBlock(MobEffects.NIGHT_VISION, 5, p), Properties.of().noCollission().instabreak());
    public static final Block POTTED_POPPY = register("potted_poppy", p -> new FlowerPotBlock(POPPY, p), Properties.of().instabreak());
    public static final Block YELLOW_CANDLE = register("yellow_candle", Block::new, Properties.of().strength(0.1F));
    public static final Block YELLOW_CANDLE_CAKE = register("yellow_candle_cake", p -> new CandleCakeBlock(YELLOW_CANDLE, p), Properties.of().strength(0.5F).lightLevel(s -> s.getValue(CandleCakeBlock.LIT) ? 3 : 0));
    static { GLASS.builtInRegistryHolder().bindTags(List.of(Tags.Blocks.GLASS_BLOCKS)); }
    private static Block register(String id, Function<Properties, Block> factory, Properties properties) { return factory.apply(properties.setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(id)))); }
}
