/*
 * Renders the Lumpi mob on the client by copying entity data into a LumpiRenderState each frame,
 * then choosing texture and tint from that state alone. extractRenderState fills the state,
 * getTextureLocation picks one of three textures from the tame and angry flags, and getModelTint
 * darkens the model by the wet shade.
 */
package buddy.client.renderer;

import buddy.client.model.LumpiModel;
import buddy.client.renderer.states.LumpiRenderState;
import buddy.entity.LumpiEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ARGB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LumpiRenderer extends MobRenderer<LumpiEntity, LumpiRenderState, LumpiModel> {
    private static final ResourceLocation LUMPI_LOCATION = ResourceLocation.parse("buddy_mod:textures/entity/lumpi.png");
    private static final ResourceLocation LUMPI_TAME_LOCATION = ResourceLocation.parse("buddy_mod:textures/entity/lumpi_tame.png");
    private static final ResourceLocation LUMPI_ANGRY_LOCATION = ResourceLocation.parse("buddy_mod:textures/entity/lumpi_angry.png");
    public static final ModelLayerLocation LUMPI = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("buddy_mod", "lumpi"), "main");

    public LumpiRenderer(EntityRendererProvider.Context context) {
        // The model is built from the baked LUMPI layer, and 0.5F is passed to MobRenderer as the
        // shadow radius.
        super(context, new LumpiModel(context.bakeLayer(LUMPI)), 0.5F);
    }

    /**
     * A shade of exactly 1.0 returns -1, which is opaque white in ARGB and so leaves the texture
     * untinted. Otherwise the RGB channels are scaled equally, so a shade of 0.6 gives a uniform
     * grey at 60% brightness.
     */
    protected int getModelTint(LumpiRenderState state) {
        float shade = state.wetShade;
        return shade == 1.0F ? -1 : ARGB.colorFromFloat(1.0F, shade, shade, shade);
    }

    @Override
    public void extractRenderState(LumpiEntity entity, LumpiRenderState state, float ageInTicks) {
        // The superclass fills the shared fields first, so the Lumpi-specific fields below are
        // layered on top.
        super.extractRenderState(entity, state, ageInTicks);
        state.isTame = entity.isTame();
        state.isAngry = entity.isAngry();
        state.isSitting = entity.isInSittingPose();
        state.tailAngle = entity.getTailAngle();
        state.headRollAngle = entity.getHeadRollAngle(ageInTicks);
        state.shakeAnim = entity.getShakeAnim(ageInTicks);
        state.texture = entity.getTexture();
        state.wetShade = entity.getWetShade(ageInTicks);
        // Untamed entities get a null collar colour, so the state carries no collar for them.
        state.collarColor = entity.isTame() ? entity.getCollarColor() : null;
        // The armor stack is copied so the render state does not hold the entity's live stack.
        state.bodyArmorItem = entity.getBodyArmorItem().copy();
    }


    /**
     * Tame takes priority over angry, so a tame entity never shows the angry texture.
     */
    public ResourceLocation getTextureLocation(LumpiRenderState state) {
        if (state.isTame) {
            return LUMPI_TAME_LOCATION;
        } else {
            return state.isAngry ? LUMPI_ANGRY_LOCATION : LUMPI_LOCATION;
        }
    }

    public LumpiRenderState createRenderState() {
        return new LumpiRenderState();
    }
}
