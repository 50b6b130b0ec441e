/*
 * Draws the buddy entity with a humanoid player-style model. extractRenderState copies per-frame
 * data from the entity into a BuddyRenderState: skin data, ability, sitting, level, low-health
 * flash, leash offset and cape motion. render then draws from that state in this order: the body
 * with its own transform chain, the cape and held-item layers, a floating ability item when the
 * local player can set the buddy's ability, a name tag through Forge's name tag event, and the
 * leash with its own vertex code. render and getTextureLocation cast the state, which relies on
 * createRenderState.
 */
package buddy.client.renderer;

import buddy.client.model.BuddyModel;
import buddy.client.renderer.layer.BuddyCapeLayer;
import buddy.client.renderer.states.BuddyRenderState;
import buddy.config.BuddyConfig;
import buddy.entity.BuddyTemplate;
import buddy.item.BuddyAbilityItem;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.client.event.ForgeEventFactoryClient;
import net.minecraftforge.client.event.RenderNameTagEvent;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class BuddyRenderer extends HumanoidMobRenderer<BuddyTemplate, PlayerRenderState, BuddyModel>
{
	private static final Minecraft minecraft = Minecraft.getInstance();
	
	public static final ModelLayerLocation BUDDY = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("buddy_mod", "buddy_template"), "main");
	/**
	 * Shares its resource location with BUDDY and differs only in the layer name.
	 */
	public static final ModelLayerLocation CAPE = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("buddy_mod", "buddy_template"), "cape");
	
	/**
	 * Bakes the model from the BUDDY layer with a shadow radius of 0.5. Layers run in the order
	 * they are added, so the cape is drawn before the held item.
	 */
	public BuddyRenderer(EntityRendererProvider.Context ctx)
	{
		super(ctx, new BuddyModel(ctx.bakeLayer(BUDDY)), 0.5F);
        this.addLayer(new BuddyCapeLayer(this, ctx.getModelSet()));
        this.addLayer(new ItemInHandLayer<>(this));
	}
	
	@Override
    public boolean shouldShowName(BuddyTemplate buddy, double distance)
    {
        // Distance is ignored, so name tags are on or off for every buddy according to the config.
        return BuddyConfig.RENDER_BUDDY_NAMETAGS.get();
    }
	
	@Override
    public void render(PlayerRenderState state, PoseStack stack, MultiBufferSource buffer, int packedLight)
    {
		// Everything up to popPose is in model space. The ability item and name tag are drawn
		// after it, so the flips and scaling below do not reach them.
		stack.pushPose();
		
        if (state.hasPose(Pose.SLEEPING))
        {
            Direction direction = state.bedOrientation;
            
            if (direction != null)
            {
                // A sleeping buddy is shifted against the bed direction by its eye height minus
                // 0.1.
                float offset = state.eyeHeight - 0.1F;
                stack.translate(-direction.getStepX() * offset, 0.0F, -direction.getStepZ() * offset);
            }
        }
        
        float scale = state.scale;
        stack.scale(scale, scale, scale);
        this.setupRotations(state, stack, state.bodyRot, scale);
        // Flips X and Y into model coordinates before the renderer's own scale and the fixed
        // -1.501 lift.
        stack.scale(-1.0F, -1.0F, 1.0F);
        this.scale(state, stack);
        stack.translate(0.0F, -1.501F, 0.0F);
        this.model.setupAnim(state);
        
        boolean visible = this.isBodyVisible(state);
        // The body is semi-transparent only when it is hidden but the local player may still see
        // it. A null render type skips the body but still allows the layers.
        boolean renderSemiTransparent = !visible && !state.isInvisibleToPlayer;
        RenderType renderType = this.getRenderType(state, visible, renderSemiTransparent, state.appearsGlowing);
        
        if (renderType != null)
        {
            VertexConsumer vertexconsumer = buffer.getBuffer(renderType);
            int overlay = getOverlayCoords(state, this.getWhiteOverlayProgress(state));
            // Under ARGB.multiply, -1 leaves the model tint unchanged; the other constant applies
            // the semi-transparent tone.
            int toning = renderSemiTransparent ? 654311423 : -1;
            int color = ARGB.multiply(toning, this.getModelTint(state));
            this.model.renderToBuffer(stack, vertexconsumer, packedLight, overlay, color);
        }
        
        if (this.shouldRenderLayers(state))
            for (RenderLayer<PlayerRenderState, BuddyModel> renderLayer : this.layers)
                renderLayer.render(stack, buffer, packedLight, state, state.yRot, state.xRot);
        
        stack.popPose();
        // The cast holds because createRenderState always supplies a BuddyRenderState.
        this.renderAbilityItem((BuddyRenderState)state, stack, buffer);

        RenderNameTagEvent event = ForgeEventFactoryClient.fireRenderNameTagEvent(state, state.nameTag, this, stack, buffer, packedLight);
        
        // The tag is drawn unless a listener denies it, and then only if a listener allows it or
        // the state already carries a name tag.
        if (!event.getResult().isDenied() && (event.getResult().isAllowed() || state.nameTag != null))
            this.renderNameTag(state, event.getContent(), stack, buffer, packedLight);
        
        if (state.leashState != null)
            renderLeash(stack, buffer, state.leashState);
    }
	
	/**
	 * Draws the leash as two strips of 25 vertex pairs each. The first runs from start to end; the
	 * second runs back from end to start, with the raised vertex on the other side and the stripe
	 * parity flipped.
	 */
	private static void renderLeash(PoseStack stack, MultiBufferSource buffer, EntityRenderState.LeashState state)
	{
        stack.pushPose();
        stack.translate(state.offset);
        VertexConsumer vertexconsumer = buffer.getBuffer(RenderType.leash());
        Matrix4f transform = stack.last().pose();

        for (int i = 0; i <= 24; i++)
            addVertexPair(vertexconsumer, transform, state, 0.025F, 0.025F, i, false);

        for (int i = 24; i >= 0; i--)
            addVertexPair(vertexconsumer, transform, state, 0.025F, 0.0F, i, true);

        stack.popPose();
    }

	/**
	 * Builds one cross-section of the rope at step partIndex of 24. The sag always flattens toward
	 * the lower end: at step 12 (t 0.5), deltaY 2 gives y = 2 × 0.25 = 0.5, and deltaY -2 gives -2
	 * + 2 × 0.25 = -1.5. In both cases t 0 gives 0 and t 1 gives deltaY.
	 */
	private static void addVertexPair(
	    VertexConsumer vertexConsumer,
	    Matrix4f transform,
	    EntityRenderState.LeashState state,
	    float thicknessY, float verticalOffset, int partIndex, boolean alternateShade)
	{
	    final float leashThickness = 0.025F * 0.5F; // line radius
	    float deltaX = (float) (state.end.x - state.start.x);
	    float deltaY = (float) (state.end.y - state.start.y);
	    float deltaZ = (float) (state.end.z - state.start.z);

	    // Sideways offset from the horizontal direction, scaled to the leash thickness
	    float horizontalLen = Mth.invSqrt(deltaX * deltaX + deltaZ * deltaZ) * leashThickness;
	    // (-offsetX, offsetZ) is perpendicular to the horizontal rope direction and 0.0125 long.
	    // For deltaX 3 and deltaZ 4, invSqrt(25) × 0.0125 = 0.0025, which gives offsetX 0.01 and
	    // offsetZ 0.0075.
	    float offsetX = deltaZ * horizontalLen;
	    float offsetZ = deltaX * horizontalLen;

	    // Fraction along the rope [0..1]
	    float partOffset = partIndex / 24.0F;

	    // Linear interpolation for light
	    int blockLight = (int) Mth.lerp(partOffset, state.startBlockLight, state.endBlockLight);
	    // The cast truncates, so halfway from block light 0 to 15 gives 7.5, stored as 7.
	    int skyLight = (int) Mth.lerp(partOffset, state.startSkyLight, state.endSkyLight);
	    int light = LightTexture.pack(blockLight, skyLight);

	    // Stripe pattern shading
	    float shadeMultiplier = partIndex % 2 == (alternateShade ? 1 : 0) ? 0.7F : 1.0F;
	    // With alternateShade false, even steps take the darker 0.7 factor; with it true, odd
	    // steps do. The two passes therefore shade opposite stripes at each step.
	    float red = 0.5F * shadeMultiplier;
	    float green = 0.4F * shadeMultiplier;
	    float blue = 0.3F * shadeMultiplier;

	    // Rope position with sag
	    float x = deltaX * partOffset;

	    // Quadratic curve, shaped by whether the end lies above or below the start
	    float y = deltaY > 0.0F
	            ? deltaY * partOffset * partOffset
	            : deltaY - deltaY * (1.0F - partOffset) * (1.0F - partOffset);

	    float z = deltaZ * partOffset;

	    // First vertex of the pair
	    vertexConsumer.addVertex(transform, x - offsetX, y + verticalOffset, z + offsetZ)
	            .setColor(red, green, blue, 1.0F)
	            .setLight(light);

	    // Second vertex of the pair
	    vertexConsumer.addVertex(transform, x + offsetX, y + thicknessY - verticalOffset, z - offsetZ)
	            .setColor(red, green, blue, 1.0F)
	            .setLight(light);
	}
	
	@Override
	public ResourceLocation getTextureLocation(PlayerRenderState state)
	{
		// The skin comes from the buddy data copied in extractRenderState.
		return ((BuddyRenderState)state).data.getSkinTexture();
	}
	
	private void renderAbilityItem(BuddyRenderState state, PoseStack stack, MultiBufferSource buffer)
	{
		if (state.canSetAbility)
		{
			stack.pushPose();
			float yHead = (float)state.nameTagAttachment.y;
			// The item is lifted 0.833 above the name tag attachment point when tags are rendered,
			// and 0.5 otherwise.
			float offset = BuddyConfig.RENDER_BUDDY_NAMETAGS.get() ? yHead + 0.833F : yHead + 0.5F;
			stack.translate(0.0F, offset, 0.0F);
			// Applying the camera orientation keeps the item facing the viewer. It is drawn at
			// half size, fully lit and with no overlay.
			stack.mulPose(this.entityRenderDispatcher.cameraOrientation());
			stack.mulPose(new Quaternionf().rotateY((float)(Math.PI)));
			stack.scale(0.5F, 0.5F, 0.5F);
			minecraft.getItemRenderer().renderStatic(state.ability.getAbilityItem().getDefaultInstance(), ItemDisplayContext.GUI, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, stack, buffer, state.level, 0);
			stack.popPose();
		}
	}
	
	@Override
	public PlayerRenderState createRenderState()
	{
		return new BuddyRenderState();
	}
	
	@Override
	public void extractRenderState(BuddyTemplate buddy, PlayerRenderState state, float partialTicks)
	{
		// super fills the shared player fields first; the lines below extend them or fill
		// BuddyRenderState's own fields.
		super.extractRenderState(buddy, state, partialTicks);
		BuddyRenderState buddyState = (BuddyRenderState)state;
		// Keeps any existing red overlay and adds a flash when the local player owns the buddy and
		// its health is at or below a fifth of max. For max 20, that means 4 or less. tickCount /
		// 10 % 2 turns the flash on for ticks 0 to 9, off for 10 to 19, and so on.
		state.hasRedOverlay = state.hasRedOverlay || buddy.getOwner() == minecraft.player && buddy.getHealth() <= buddy.getMaxHealth() / 5.0F && buddy.tickCount / 10 % 2 == 0;
		buddyState.level = buddy.level();
		// True only if the buddy lets the local player set its ability and that player holds a
		// BuddyAbilityItem in either hand.
		buddyState.canSetAbility = buddy.canSetAbility(minecraft.player) && (minecraft.player.getItemInHand(InteractionHand.MAIN_HAND).getItem() instanceof BuddyAbilityItem || minecraft.player.getItemInHand(InteractionHand.OFF_HAND).getItem() instanceof BuddyAbilityItem);
		buddyState.data = buddy.getBuddyData();
		buddyState.armPose = buddy.getAbility().getArmPose(buddy);
		buddyState.ability = buddy.getAbility();
		buddyState.isSitting = buddy.isInSittingPose();
		
		if (state.leashState != null)
			state.leashState.offset = buddy.isInSittingPose() ? state.leashState.offset.subtract(0.0D, 0.25D, 0.0D) : state.leashState.offset;
		
		// Each delta is the interpolated cloak position minus the interpolated body position.
		double deltaX = Mth.lerp(partialTicks, buddy.xCloakO, buddy.xCloak) - Mth.lerp(partialTicks, buddy.xo, buddy.getX());
        double deltaY = Mth.lerp(partialTicks, buddy.yCloakO, buddy.yCloak) - Mth.lerp(partialTicks, buddy.yo, buddy.getY());
        double deltaZ = Mth.lerp(partialTicks, buddy.zCloakO, buddy.zCloak) - Mth.lerp(partialTicks, buddy.zo, buddy.getZ());
        float bodyYaw = Mth.rotLerp(partialTicks, buddy.yBodyRotO, buddy.yBodyRot);
        double sinYaw = Mth.sin(bodyYaw * (float) (Math.PI / 180.0));
        // (sinYaw, negCosYaw) is the body's backward horizontal direction. capeLean measures how
        // far the cloak trails behind, and capeLean2 measures its sideways drift.
        double negCosYaw = -Mth.cos(bodyYaw * (float) (Math.PI / 180.0));
        state.capeFlap = (float)deltaY * 10.0F;
        // The clamp comes before the walking bob is added, so the final flap can exceed 32. For
        // deltaY 5, the raw 50 becomes 32.
        state.capeFlap = Mth.clamp(state.capeFlap, -6.0F, 32.0F);
        state.capeLean = (float)(deltaX * sinYaw + deltaZ * negCosYaw) * 100.0F;
        // Lean fades as fallFlyingScale approaches 1, and the lower clamp at 0 discards lean
        // toward the front.
        state.capeLean *= 1.0F - state.fallFlyingScale();
        state.capeLean = Mth.clamp(state.capeLean, 0.0F, 150.0F);
        state.capeLean2 = (float)(deltaX * negCosYaw - deltaZ * sinYaw) * 100.0F;
        state.capeLean2 = Mth.clamp(state.capeLean2, -20.0F, 20.0F);
        float bob = Mth.lerp(partialTicks, buddy.oBob, buddy.bob);
        float walkDistance = Mth.lerp(partialTicks, buddy.walkDistO, buddy.walkDist);
        // Adds a walking sway scaled by bob, so a bob of zero adds nothing.
        state.capeFlap += Mth.sin(walkDistance * 6.0F) * 32.0F * bob;
	}
}
