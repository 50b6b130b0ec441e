// Stand-in for Minecraft's Level: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final RegistryAccess registryAccess;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();
    public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}
    public record Particle(ParticleOptions type, double x, double y, double z, int count) {}
    public record EntityEvent(Entity entity, byte id) {}
    protected Level(RegistryAccess registryAccess, boolean isClientSide) { this.registryAccess = registryAccess; this.isClientSide = isClientSide; }
    /**
     * Always the overworld key, whatever the level, unlike Minecraft, where each level reports its
     * own dimension.
     */
    public ResourceKey<Level> dimension() { return OVERWORLD; }
    public boolean isClientSide() { return isClientSide; }
    public RandomSource getRandom() { return random; }
    public RegistryAccess registryAccess() { return registryAccess; }
    @Nullable public MinecraftServer getServer() { return null; }
    protected Stream<Entity> live() { return entities.stream().filter(e -> !e.isRemoved()); }
    /**
     * Always stores the entity and returns true, even if a listener cancels the join event; in
     * Forge a cancelled join stops the spawn and the call returns false.
     */
    public boolean addFreshEntity(Entity entity) { entities.add(entity); MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)); return true; }
    @Nullable public Entity getEntity(int id) { return live().filter(e -> e.getId() == id).findFirst().orElse(null); }
    @Nullable public Player getPlayerByUUID(UUID uuid) { return players().stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }
    public List<? extends Player> players() { return live().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) { return live().filter(type::isInstance).map(type::cast).filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).collect(Collectors.toList()); }
    public List<Entity> getEntities(@Nullable Entity except, AABB box) { return getEntities(except, box, e -> true); }
    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) { return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e)); }
    public void tickEntities() { new ArrayList<>(entities).forEach(e -> { if (!e.isRemoved()) e.tick(); }); entities.removeIf(Entity::isRemoved); }
    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * The flags are ignored, and no neighbours or clients hear of the change, unlike Minecraft,
     * where flags such as 3 trigger block updates and send the change to clients.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state); return true; }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) { return destroyBlock(pos, dropBlock, null); }
    /**
     * Drops nothing even when dropBlock is true and plays no break effects, unlike Minecraft,
     * which spawns the block's drops and its breaking particles and sound.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity) { return !getBlockState(pos).isAir() && removeBlock(pos, false); }
    /**
     * Only records the id, whereas a Minecraft server sends the event to the clients tracking the
     * entity.
     */
    public void broadcastEntityEvent(Entity entity, byte id) { entityEvents.add(new EntityEvent(entity, id)); }
    public void addParticle(ParticleOptions type, double x, double y, double z, double xd, double yd, double zd) { particles.add(new Particle(type, x, y, z, 1)); }
    /**
     * Only records the sound and ignores the except entity, whereas Minecraft plays it to nearby
     * players other than that one.
     */
    public void playSound(@Nullable Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new Sound(sound, source, x, y, z, volume, pitch)); }
    public void playSound(@Nullable Entity except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) { playSound(except, x, y, z, sound.value(), source, volume, pitch); }
    public void playSound(@Nullable Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch); }
    public void playSound(@Nullable Entity except, BlockPos pos, SoundEvent sound, SoundSource source) { playSound(except, pos, sound, source, 1, 1); }
    public void playSound(@Nullable Entity except, Entity at, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(except, at.getX(), at.getY(), at.getZ(), sound, source, volume, pitch); }
}
