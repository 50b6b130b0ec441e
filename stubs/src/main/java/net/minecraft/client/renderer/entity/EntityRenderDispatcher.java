// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.*;
import org.joml.Quaternionf;

@SuppressWarnings({"unchecked", "rawtypes"})
public class EntityRenderDispatcher {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
    private final Quaternionf cameraOrientation = new Quaternionf();
    public Quaternionf cameraOrientation() { return cameraOrientation; }
    public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
        return (EntityRenderer<? super T, ?>) renderers.computeIfAbsent(entity.getType(), t -> PROVIDERS.containsKey(t) ? PROVIDERS.get(t).create(new EntityRendererProvider.Context(this, new EntityModelSet())) : null);
    }
    public <E extends Entity> void render(E entity, double x, double y, double z, float partialTick, PoseStack stack, MultiBufferSource buffer, int light) {
        EntityRenderer r = getRenderer(entity);
        // The frustum is passed as null here; the real dispatcher culls with the camera frustum
        // and also draws shadows and fire.
        if (r == null || !r.shouldRender(entity, null, x, y, z)) return;
        EntityRenderState state = r.createRenderState();
        r.extractRenderState(entity, state, partialTick);
        stack.pushPose();
        stack.translate(x, y, z);
        r.render(state, stack, buffer, light);
        stack.popPose();
    }
}
