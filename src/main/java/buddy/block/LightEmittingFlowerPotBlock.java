/*
 * Defines a potted-flower block that gives off a fixed light level and, given a particle supplier,
 * spawns particles on client display ticks with the same timing as LightEmittingFlowerBlock but
 * scattered sideways around the pot.
 */
package buddy.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LightEmittingFlowerPotBlock extends FlowerPotBlock {

    private final int lightEmission;
    private final Supplier<SimpleParticleType> particles;

    public LightEmittingFlowerPotBlock(Block plant, int lightEmission,
                                    @Nullable Supplier<SimpleParticleType> particles, BlockBehaviour.Properties pProperties) {
        super(plant, pProperties);
        this.lightEmission = lightEmission;
        this.particles = particles;
    }

    @Override
    public void animateTick(BlockState state, Level pLevel, BlockPos pos, RandomSource pRandom) {
        // Nothing spawns without a particle type, and the coin flip skips half of all other ticks.
        if (particles == null || pRandom.nextBoolean())
            return;

        VoxelShape shape = getShape(state, pLevel, pos, CollisionContext.empty());
        // Block-local shape center plus block position gives world coordinates, raised a quarter
        // block.
        Vec3 particlePos = shape.bounds().getCenter().add(pos.getX(), pos.getY()+0.25, pos.getZ());

        // Up to three particles, each with a coin-flip chance and a random horizontal offset
        for (int i = 0; i < 3; i++) {
            if (pRandom.nextBoolean())
                pLevel.addParticle(particles.get(), particlePos.x + pRandom.nextFloat() - 0.5, particlePos.y, particlePos.z + pRandom.nextFloat() - 0.5, 0, 0, 0);
        }
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        // Constant for every state and position of this pot.
        return lightEmission;
    }

}
