/*
 * Defines a flower block that gives off a fixed light level and, given a particle supplier, spawns
 * particles just above its shape on client display ticks, both values set once in the constructor
 * and read by the two overrides.
 */
package buddy.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LightEmittingFlowerBlock extends FlowerBlock {

    private final int lightEmission;
    /**
     * Nullable; when null, animateTick spawns nothing.
     */
    private final Supplier<SimpleParticleType> particles;

    public LightEmittingFlowerBlock(Holder<MobEffect> effect, int effectDuration, int lightEmission,
                                    @Nullable Supplier<SimpleParticleType> particles, BlockBehaviour.Properties pProperties) {
        super(effect, effectDuration, pProperties);
        this.lightEmission = lightEmission;
        this.particles = particles;
    }

    @Override
    public void animateTick(BlockState state, Level pLevel, BlockPos pos, RandomSource pRandom) {
        // Besides the null check, this coin flip skips half of all ticks, so the loop below runs
        // only on the other half.
        if (particles == null || pRandom.nextBoolean())
            return;

        VoxelShape shape = getShape(state, pLevel, pos, CollisionContext.empty());
        // Shape bounds are block-local, so adding the block position gives world coordinates,
        // lifted a quarter block; a center of (0.5, 0.3, 0.5) at block (10, 64, -3) yields (10.5,
        // 64.55, -2.5).
        Vec3 particlePos = shape.bounds().getCenter().add(pos.getX(), pos.getY()+0.25, pos.getZ());
        // Up to three particles, each with a coin-flip chance
        for (int i = 0; i < 3; i++) {
            if (pRandom.nextBoolean())
                pLevel.addParticle(particles.get(), particlePos.x, particlePos.y, particlePos.z, 0, 0, 0);
        }
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        // Ignores state and position, so every placed copy emits the same level.
        return lightEmission;
    }

}
