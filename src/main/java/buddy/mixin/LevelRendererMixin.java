/*
 * Hooks the start of LevelRenderer's weather pass setup to add a frame-graph pass named death_ray
 * that draws the queued death rays. The pass reads and writes the weather target if it exists,
 * otherwise the main target. This ties it into the frame graph's ordering with the other passes
 * that use that target.
 */
package buddy.mixin;

import buddy.client.renderer.DeathRayRenderQueue;

import com.mojang.blaze3d.framegraph.FrameGraphBuilder;
import com.mojang.blaze3d.framegraph.FramePass;

import net.minecraft.client.renderer.FogParameters;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LevelTargetBundle;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public abstract class LevelRendererMixin {

    /**
     * Shadowed LevelRenderer field that holds the frame graph's render target handles for this
     * frame.
     */
    @Shadow private LevelTargetBundle targets;

    @Inject(method ="addWeatherPass", at = @At("HEAD"))
    private void afterWeather(FrameGraphBuilder frameBuilder, Vec3 camPos, float deltaTime, FogParameters fog, CallbackInfo callback) {
        FramePass pass = frameBuilder.addPass("death_ray");

        //Read previous render target
        if (this.targets.weather != null) {
            // readsAndWrites returns a new handle for the target. It is stored back in the field
            // so that passes added later, such as the weather pass, depend on this one.
            this.targets.weather = pass.readsAndWrites(this.targets.weather);
        } else {
            this.targets.main = pass.readsAndWrites(this.targets.main);
        }

        //Render death rays in this pass
        pass.executes(() -> DeathRayRenderQueue.renderDeathRays());
    }

}
