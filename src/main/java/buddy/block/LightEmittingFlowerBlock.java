package buddy.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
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
    private final Supplier<SimpleParticleType> particles;

    public LightEmittingFlowerBlock(MobEffect effect, int effectDuration, int lightEmission,
                                    @Nullable Supplier<SimpleParticleType> particles, BlockBehaviour.Properties pProperties) {
        super(effect, effectDuration, pProperties);
        this.lightEmission = lightEmission;
        this.particles = particles;
    }

    @Override
    public void m_214162_(BlockState state, Level pLevel, BlockPos pos, RandomSource pRandom) {
        if (particles == null || pRandom.m_188499_())
            return;

        VoxelShape shape = m_5940_(state, pLevel, pos, CollisionContext.m_82749_());
        Vec3 particlePos = shape.m_83215_().m_82399_().m_82520_(pos.m_123341_(), pos.m_123342_()+0.25, pos.m_123343_());
        // Up to three particles, each with a coin-flip chance
        for (int i = 0; i < 3; i++) {
            if (pRandom.m_188499_())
                pLevel.m_7106_(particles.get(), particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, 0, 0);
        }
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        return lightEmission;
    }

}
