// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context ctx);
    class Context {
        private final EntityRenderDispatcher dispatcher;
        private final EntityModelSet modelSet;
        public Context(EntityRenderDispatcher dispatcher, EntityModelSet modelSet) { this.dispatcher = dispatcher; this.modelSet = modelSet; }
        public EntityRenderDispatcher getEntityRenderDispatcher() { return dispatcher; }
        public EntityModelSet getModelSet() { return modelSet; }
        public ModelPart bakeLayer(ModelLayerLocation layer) { return modelSet.bakeLayer(layer); }
    }
}
