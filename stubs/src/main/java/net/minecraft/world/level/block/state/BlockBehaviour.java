// Stand-in for Minecraft's BlockBehaviour: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final boolean hasCollision;
    public BlockBehaviour(Properties properties) { this.properties = properties; this.hasCollision = properties.hasCollision; }
    public Properties properties() { return properties; }
    protected abstract MapCodec<? extends Block> codec();
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return hasCollision ? getShape(state, level, pos, context) : Shapes.empty(); }
    /**
     * This passes a null level and a null position. Minecraft passes an empty level and the
     * origin, so overrides that read them behave differently here.
     */
    protected VoxelShape getOcclusionShape(BlockState state) { return getShape(state, null, null, CollisionContext.empty()); }
    /**
     * Only a block without collision counts as pathfindable here. Minecraft checks whether the
     * collision shape is a full block and, for water paths, whether the fluid is water.
     */
    protected boolean isPathfindable(BlockState state, PathComputationType type) { return !hasCollision; }

    public static class Properties {
        ResourceKey<Block> id;
        MapColor mapColor = MapColor.NONE;
        SoundType soundType = SoundType.STONE;
        float destroyTime, explosionResistance;
        boolean hasCollision = true;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        public static Properties of() { return new Properties(); }
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties p = new Properties(), o = block.properties;
            p.mapColor = o.mapColor; p.soundType = o.soundType; p.destroyTime = o.destroyTime; p.explosionResistance = o.explosionResistance; p.hasCollision = o.hasCollision; p.lightEmission = o.lightEmission;
            return p;
        }
        public ResourceKey<Block> id() { return id; }
        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
        public Properties mapColor(MapColor color) { mapColor = color; return this; }
        public Properties sound(SoundType type) { soundType = type; return this; }
        public Properties noCollission() { hasCollision = false; return this; }
        public Properties instabreak() { return strength(0); }
        public Properties strength(float strength) { return strength(strength, strength); }
        public Properties strength(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; return explosionResistance(explosionResistance); }
        public Properties explosionResistance(float resistance) { explosionResistance = resistance; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> emission) { lightEmission = emission; return this; }
    }
}
