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
    public void m_214162_(BlockState state, Level pLevel, BlockPos pos, RandomSource pRandom) {
        if (particles == null || pRandom.m_188499_())
            return;

        VoxelShape shape = m_5940_(state, pLevel, pos, CollisionContext.m_82749_());
        Vec3 particlePos = shape.m_83215_().m_82399_().m_82520_(pos.m_123341_(), pos.m_123342_()+0.25, pos.m_123343_());

        // Up to three particles, each with a coin-flip chance and a random horizontal offset
        for (int i = 0; i < 3; i++) {
            if (pRandom.m_188499_())
                pLevel.m_7106_(particles.get(), particlePos.f_82479_ + pRandom.m_188501_() - 0.5, particlePos.f_82480_, particlePos.f_82481_ + pRandom.m_188501_() - 0.5, 0, 0, 0);
        }
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        return lightEmission;
    }

}
