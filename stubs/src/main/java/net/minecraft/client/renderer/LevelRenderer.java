// Stand-in for Minecraft's LevelRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.framegraph.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class LevelRenderer {
    private final Minecraft minecraft;
    private LevelTargetBundle targets = new LevelTargetBundle();
    public LevelRenderer(Minecraft minecraft) { this.minecraft = minecraft; }
    public FrameGraphBuilder renderLevel(MultiBufferSource buffers, float partialTick) {
        FrameGraphBuilder graph = new FrameGraphBuilder();
        targets.main = graph.importExternal("main", new Object());
        FramePass pass = graph.addPass("main");
        targets.main = pass.readsAndWrites(targets.main);
        // Only entities are drawn, always at full sky light, unlike the real renderer.
        pass.executes(() -> {
            PoseStack stack = new PoseStack();
            for (Entity e : minecraft.level.entitiesForRendering())
                minecraft.getEntityRenderDispatcher().render(e, Mth.lerp(partialTick, e.xo, e.getX()), Mth.lerp(partialTick, e.yo, e.getY()), Mth.lerp(partialTick, e.zo, e.getZ()), partialTick, stack, buffers, LightTexture.FULL_SKY);
        });
        addWeatherPass(graph, Vec3.ZERO, partialTick, FogParameters.NO_FOG);
        graph.execute();
        return graph;
    }
    /**
     * This pass draws no rain or snow here.
     */
    private void addWeatherPass(FrameGraphBuilder graph, Vec3 cameraPosition, float partialTick, FogParameters fog) {
        FramePass pass = graph.addPass("weather");
        targets.main = pass.readsAndWrites(targets.main);
    }
}
