// Stand-in for Minecraft's Model.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.function.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;

public abstract class Model {
    protected final ModelPart root;
    protected final Function<ResourceLocation, RenderType> renderType;
    public Model(ModelPart root, Function<ResourceLocation, RenderType> renderType) { this.root = root; this.renderType = renderType; }
    public RenderType renderType(ResourceLocation texture) { return renderType.apply(texture); }
    public void renderToBuffer(PoseStack stack, VertexConsumer buffer, int light, int overlay, int color) { root.render(stack, buffer, light, overlay, color); }
    public void renderToBuffer(PoseStack stack, VertexConsumer buffer, int light, int overlay) { renderToBuffer(stack, buffer, light, overlay, -1); }
    public ModelPart root() { return root; }
    public void resetPose() { root.getAllParts().forEach(ModelPart::resetPose); }
}
