// Stand-in for Minecraft's EntityModel.
package net.minecraft.client.model;

import java.util.function.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;

public abstract class EntityModel<T extends EntityRenderState> extends Model {
    protected EntityModel(ModelPart root) { this(root, RenderType::entityCutoutNoCull); }
    protected EntityModel(ModelPart root, Function<ResourceLocation, RenderType> renderType) { super(root, renderType); }
    public void setupAnim(T state) { resetPose(); }
}
