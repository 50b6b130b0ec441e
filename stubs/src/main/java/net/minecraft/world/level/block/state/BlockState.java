// Stand-in for Minecraft's BlockState: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }
    public boolean is(Block block) { return owner == block; }
    public boolean is(TagKey<Block> tag) { return owner.builtInRegistryHolder().is(tag); }
    public boolean isAir() { return owner == Blocks.AIR; }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
    /**
     * A property the state lacks throws a NullPointerException here, unlike Minecraft, which
     * throws an IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) Objects.requireNonNull(values.get(property), () -> "No " + property.getName() + " in " + this); }
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> m = new HashMap<>(values);
        m.put(property, value);
        return owner.getStateDefinition().getPossibleStates().stream().filter(s -> s.values.equals(m)).findFirst().orElseThrow(() -> new IllegalArgumentException("Cannot set " + property.getName() + " to " + value + " on " + this));
    }
    public <T extends Comparable<T>, V extends T> BlockState trySetValue(Property<T> property, V value) { return hasProperty(property) ? setValue(property, value) : this; }
    public int getLightEmission() { return owner.properties().lightEmission.applyAsInt(this); }
    public VoxelShape getShape(BlockGetter level, BlockPos pos) { return owner.getShape(this, level, pos, CollisionContext.empty()); }
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return owner.getCollisionShape(this, level, pos, CollisionContext.empty()); }
    public boolean isPathfindable(PathComputationType type) { return owner.isPathfindable(this, type); }
    @Override public String toString() { return owner + (values.isEmpty() ? "" : values.entrySet().stream().map(e -> e.getKey().getName() + "=" + (e.getValue() instanceof Enum<?> n ? n.name().toLowerCase(Locale.ROOT) : e.getValue())).collect(Collectors.joining(",", "[", "]"))); }
}
