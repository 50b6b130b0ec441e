/*
 * Flower block that, when given a particle supplier, spawns up to three of those particles per
 * display tick just above the centre of its outline shape; with a null supplier it acts as a plain
 * flower block.
 */
package buddy.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ParticleEmittingFlowerBlock extends FlowerBlock {
    private final Supplier<SimpleParticleType> particles;

    public ParticleEmittingFlowerBlock(Holder<MobEffect> effect, int effectDuration, @Nullable Supplier<SimpleParticleType> particles, BlockBehaviour.Properties properties) {
        super(effect, effectDuration, properties);
        this.particles = particles;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Skipping half the ticks and then giving each of three tries a 50% chance averages 0.75
        // particles per tick.
        if(particles == null || random.nextBoolean())
            return;

        VoxelShape shape = getShape(state,level,pos, CollisionContext.empty());
        // The shape bounds are in block-local coordinates, so adding the position moves the centre
        // into the world; the extra 0.25 lifts it a quarter block.
        Vec3 particlePos = shape.bounds().getCenter().add(pos.getX(),pos.getY() + 0.25,pos.getZ());
        for(int i = 0; i < 3; i++){
            if(random.nextBoolean())
                level.addParticle(particles.get(),particlePos.x,particlePos.y,particlePos.z,0,0,0);
        }
    }
}
