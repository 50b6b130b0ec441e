/*
 * Flower pot that, like the particle flower, spawns a supplied particle above the centre of its
 * outline on display ticks, but scatters each particle sideways; a null supplier leaves it a plain
 * flower pot.
 */
package buddy.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ParticleEmittingFlowerPotBlock extends FlowerPotBlock {
    private final Supplier<SimpleParticleType> particles;

    public ParticleEmittingFlowerPotBlock(Block flower, @Nullable Supplier<SimpleParticleType> particles, BlockBehaviour.Properties properties) {
        super(flower, properties);
        this.particles = particles;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Half the ticks return early; each of the three tries below then fires with a chance of
        // one half.
        if(particles == null || random.nextBoolean())
            return;

        VoxelShape shape = getShape(state,level,pos, CollisionContext.empty());
        Vec3 particlePos = shape.bounds().getCenter().add(pos.getX(),pos.getY() + 0.25,pos.getZ());
        for(int i = 0; i < 3; i++){
            if(random.nextBoolean())
                level.addParticle(particles.get(),particlePos.x + random.nextFloat() - 0.5f,particlePos.y,particlePos.z + random.nextFloat() - 0.5f,0,0,0);
        }
    }
}
