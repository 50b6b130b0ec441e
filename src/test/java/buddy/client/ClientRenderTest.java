/*
 * Renders the mod's entities, particles and block models on the test client from LoadedMod, then
 * checks what the buffers, the item renderer's log, the shader draw lists and the particle engine
 * hold afterwards. Helpers create entities at (0, 64, 0) and draw them through the entity render
 * dispatcher into one shared BufferSource. A further helper reduces those buffers to a set of
 * texture names. Only entities put into the level by add are tracked, so the after-each hook can
 * discard them and reset the player's hands and the nametag config.
 */
package buddy.client;

import static org.junit.jupiter.api.Assertions.*;

import buddy.LoadedMod;
import buddy.abilities.BuddyAbilities;
import buddy.client.model.BuddyModel;
import buddy.client.model.block.*;
import buddy.client.particle.*;
import buddy.client.renderer.BuddyRenderer;
import buddy.client.renderer.DeathRayRenderQueue;
import buddy.config.BuddyConfig;
import buddy.data.BuddyData;
import buddy.entity.BuddyTemplate;
import buddy.entity.LaserEntity;
import buddy.entity.LumpiEntity;
import buddy.entity.projectile.LumpiSpitEntity;
import buddy.init.BuddyEntities;
import buddy.init.BuddyItems;
import buddy.init.BuddyParticleTypes;
import buddy.init.client.BuddyShaders;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.HeartParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.CompiledShaderProgram;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.*;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.data.ModelData;

import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ClientRenderTest {
    /**
     * One shared client whose player and level are changed by the tests, so restore must undo
     * whatever a test leaves behind.
     */
    static final Minecraft MC = LoadedMod.client();
    /**
     * These programs are static and shared, and their draws lists only grow, so tests compare
     * sizes before and after a render rather than absolute counts.
     */
    static final CompiledShaderProgram RAY = BuddyShaders.getCompiled(BuddyShaders.DEATH_RAY), CHARGE = BuddyShaders.getCompiled(BuddyShaders.CHARGE_UP);
    /**
     * Texture keys as textures() reports them, with the mod's texture prefix already stripped.
     */
    static final String ALICE = "buddy/alice/alice_skin.png", CAPE = "buddy/alice/alice_cape.png", BOB = "buddy/bob/bob_skin.png";
    /**
     * Holds only entities created through add; entities from make never enter the level and need
     * no cleanup.
     */
    final List<Entity> added = new ArrayList<>();

    @AfterEach
    void restore() {
        added.forEach(Entity::discard);
        MC.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        MC.player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        // Switched back on because theNameTagFollowsTheConfig turns it off, and the other tests
        // expect name tags in their texture sets.
        BuddyConfig.RENDER_BUDDY_NAMETAGS.set(true);
    }

    /**
     * Creates the entity without adding it to the level, at (0, 64, 0) with yaw and pitch 0.
     */
    static <T extends Entity> T make(Supplier<? extends EntityType<? extends T>> type) {
        T e = type.get().create(MC.level, EntitySpawnReason.COMMAND);
        e.moveTo(0, 64, 0, 0, 0);
        return e;
    }

    <T extends Entity> T add(Supplier<? extends EntityType<? extends T>> type) {
        // Same as make, but also spawns the entity into the client level and records it so restore
        // discards it.
        T e = make(type);
        MC.level.addFreshEntity(e);
        added.add(e);
        return e;
    }

    /**
     * Each entity is drawn at its own position with partial tick 1, a fresh PoseStack and light 0,
     * so the buffers of several entities accumulate in one BufferSource.
     */
    static BufferSource draw(Entity... entities) {
        BufferSource buffers = new BufferSource();
        for (Entity e : entities) MC.getEntityRenderDispatcher().render(e, e.getX(), e.getY(), e.getZ(), 1, new PoseStack(), buffers, 0);
        return buffers;
    }

    static Set<String> textures(BufferSource buffers) {
        Set<String> textures = new HashSet<>();
        // Untextured render types, such as lines and name tags, are keyed by their name. Only the
        // "buddy_mod:textures/" prefix is removed, so vanilla textures like the llama spit keep
        // their full location.
        buffers.buffers.keySet().forEach(t -> textures.add(t.texture() == null ? t.name() : t.texture().toString().replace("buddy_mod:textures/", "")));
        return textures;
    }

    static List<Item> itemsDrawn(Entity e) {
        // The item renderer keeps a running log, so its size is recorded first and the sublist
        // after it isolates, in order, the stacks drawn for this one entity.
        List<ItemStack> rendered = MC.getItemRenderer().rendered;
        int before = rendered.size();
        draw(e);
        return rendered.subList(before, rendered.size()).stream().map(ItemStack::getItem).toList();
    }

    @Test
    void aFrameDrawsTheModsEntities() {
        // Alice is tamed, given the gun ability, set sitting and put at one fifth of her health,
        // so one frame can check the gun item, the sitting pose and the hurt overlay together.
        BuddyTemplate alice = add(LoadedMod.buddyType("Alice"));
        add(LoadedMod.buddyType("Bob"));
        alice.tame(MC.player);
        alice.setAbility(BuddyAbilities.GUN);
        alice.setInSittingPose(true);
        alice.setHealth(alice.getMaxHealth() / 5);
        for (var type : List.of(BuddyEntities.LUMPI, BuddyEntities.LUMPI_SPIT, BuddyEntities.BUEROSTUHLFAHRER, BuddyEntities.LASER_ENTITY, BuddyEntities.DEATH_RAY_ENTITY)) add(type);
        // Counts taken before the frame, so the assertions below measure only what this frame
        // adds.
        int rays = RAY.draws.size(), charges = CHARGE.draws.size(), items = MC.getItemRenderer().rendered.size();
        BufferSource buffers = new BufferSource();

        // The death ray pass is expected to run between the main and weather passes.
        assertEquals(List.of("main", "death_ray", "weather"), MC.levelRenderer.renderLevel(buffers, 1).passes.stream().map(p -> p.name).toList());
        // containsAll rather than equals, because anything else already in the client level also
        // draws into these buffers.
        assertTrue(textures(buffers).containsAll(Set.of(ALICE, CAPE, "name_tag §5Alice", BOB, "name_tag §eBob", "entity/lumpi.png", "minecraft:textures/entity/llama/spit.png", "entity/buerostuhlfahrer.png", "lines")));
        // At one fifth health, the first vertex of Alice's skin buffer is expected to carry the
        // overlay packed from (0, 3).
        assertEquals(OverlayTexture.pack(0, 3), buffers.buffers.get(RenderType.entityCutoutNoCull(alice.getBuddyData().getSkinTexture())).vertices.get(0).overlay);
        assertTrue(MC.getItemRenderer().rendered.subList(items, MC.getItemRenderer().rendered.size()).stream().anyMatch(s -> s.getItem() == BuddyItems.GUN.get()));
        BuddyModel model = ((BuddyRenderer) MC.getEntityRenderDispatcher().getRenderer(alice)).getModel();
        // The sitting pose is expected to set both the right arm and the right leg to -π/2 on x.
        assertEquals(List.of(-Mth.HALF_PI, -Mth.HALF_PI), List.of(model.rightArm.xRot, model.rightLeg.xRot));
        // The single death ray entity in the frame is expected to account for six death-ray draws
        // and one charge-up draw.
        assertEquals(List.of(rays + 6, charges + 1), List.of(RAY.draws.size(), CHARGE.draws.size()));

        List<Particle> particles = MC.particleEngine.particles;
        int before = particles.size();
        for (var type : List.of(BuddyParticleTypes.LUMPI_SPIT, BuddyParticleTypes.BIRTHDAY, BuddyParticleTypes.LIGHTFLOWER, BuddyParticleTypes.HEARTFLOWER)) MC.level.addParticle(type.get(), 0, 64, 0, 0, 0, 0);
        List<Particle> made = new ArrayList<>(particles.subList(before, particles.size()));
        // The new particles are taken out of the engine so they don't persist into later tests.
        particles.removeAll(made);
        // The heartflower particle is expected to be vanilla's HeartParticle rather than a mod
        // class.
        assertEquals(List.of(LumpiSpitParticle.class, BirthdayParticle.class, LightflowerParticle.class, HeartParticle.class), made.stream().map(Object::getClass).toList());
    }

    @Test
    void skinAndCapeComeFromTheBuddyData() {
        // Carl uses Alice's entity type but its own BuddyData, so its contributions should be the
        // default skin and a "Carl" name tag. That shows the skin and name are read from the data,
        // not from the type.
        BuddyTemplate carl = new BuddyTemplate(LoadedMod.buddyType("Alice").get(), MC.level, new BuddyData("Carl", "c3", true, "x", false, null));
        assertEquals(Set.of(ALICE, CAPE, "name_tag §5Alice", BOB, "name_tag §eBob", BuddyData.DEFAULT_SKIN.toString(), "name_tag §5Carl"), textures(draw(make(LoadedMod.buddyType("Alice")), make(LoadedMod.buddyType("Bob")), carl)));
    }

    @Test
    void theAbilityItemIsShownOnlyWhenTheViewerMaySetIt() {
        BuddyTemplate buddy = make(LoadedMod.buddyType("Bob"));
        buddy.setAbility(BuddyAbilities.GUN);
        Item shown = BuddyItems.GUN_ABILITY_ITEM.get();
        MC.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(shown));
        // Holding the ability item is not enough while the buddy is untamed.
        assertFalse(itemsDrawn(buddy).contains(shown));
        buddy.tame(MC.player);
        // Once the holder owns the buddy, the ability item is drawn.
        assertTrue(itemsDrawn(buddy).contains(shown));
        MC.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // With both hands empty, the ability item is hidden again.
        assertFalse(itemsDrawn(buddy).contains(shown));
        MC.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(BuddyItems.CHAINSAW_ABILITY_ITEM.get()));
        // Any ability item in either hand counts, here a chainsaw item in the off hand, and the
        // gun is drawn before the gun's ability item.
        assertEquals(List.of(BuddyItems.GUN.get(), shown), itemsDrawn(buddy));
    }

    @Test
    void theNameTagFollowsTheConfig() {
        BuddyConfig.RENDER_BUDDY_NAMETAGS.set(false);
        // With nametags off, Bob contributes only his skin.
        assertEquals(Set.of(BOB), textures(draw(make(LoadedMod.buddyType("Bob")))));
        BuddyConfig.RENDER_BUDDY_NAMETAGS.set(true);
        assertEquals(Set.of(BOB, "name_tag §eBob"), textures(draw(make(LoadedMod.buddyType("Bob")))));
    }

    @Test
    void lumpiTextureIsTameAngryOrPlain() {
        LumpiEntity plain = make(BuddyEntities.LUMPI), tame = make(BuddyEntities.LUMPI), angry = make(BuddyEntities.LUMPI);
        tame.tame(MC.player);
        angry.setTarget(MC.player);
        // Three separate draws, each expected to fill exactly one texture: the plain, tame and
        // angry variants.
        assertEquals(List.of(Set.of("entity/lumpi.png"), Set.of("entity/lumpi_tame.png"), Set.of("entity/lumpi_angry.png")), List.of(textures(draw(plain)), textures(draw(tame)), textures(draw(angry))));
    }

    @Test
    void spitTurnsBetweenTicksInTheLightItIsIn() {
        List<List<BufferBuilder.Vertex>> drawn = new ArrayList<>();
        // Case one turns from 0 to 90 at partial tick 0.5, giving 0 + 0.5 × (90 − 0) = 45, and
        // case two is a constant 45, so both must yield the same vertices.
        for (float[] yRot : new float[][] {{0, 90}, {45, 45}}) {
            LumpiSpitEntity spit = make(BuddyEntities.LUMPI_SPIT);
            spit.tickCount = 10;
            spit.yRotO = yRot[0];
            spit.setYRot(yRot[1]);
            BufferSource buffers = new BufferSource();
            // The light value passed here is asserted unchanged on every vertex below.
            MC.getEntityRenderDispatcher().render(spit, 0, 64, 0, 0.5F, new PoseStack(), buffers, 0xF000F0);
            // Only the first buffer is read, because the spit is expected to draw into a single
            // render type.
            drawn.add(buffers.buffers.values().iterator().next().vertices);
        }
        assertEquals(drawn.get(1).stream().map(v -> List.of(v.x, v.y, v.z)).toList(), drawn.get(0).stream().map(v -> List.of(v.x, v.y, v.z)).toList());
        assertTrue(drawn.get(0).stream().allMatch(v -> v.light == 0xF000F0));
    }

    @Test
    void theLaserIsALineFromItselfToItsTarget() {
        LaserEntity laser = make(BuddyEntities.LASER_ENTITY);
        laser.getEntityData().set(LaserEntity.TARGET, new Vector3f(4, 5, 6));
        laser.getEntityData().set(LaserEntity.COLOR, new Vector3f(0, 1, 0));
        List<BufferBuilder.Vertex> line = draw(laser).buffers.get(RenderType.lines()).vertices;
        // The line starts at the laser's own position (0, 64, 0) and ends at the target set above,
        // (4, 5, 6).
        assertEquals(List.of(0f, 64f, 0f, 4f, 5f, 6f), List.of(line.get(0).x, line.get(0).y, line.get(0).z, line.get(1).x, line.get(1).y, line.get(1).z));
        // The color vector (0, 1, 0) is expected as 0xFF00FF00 on both vertices.
        assertEquals(List.of(0xFF00FF00, 0xFF00FF00), line.stream().map(v -> v.color).toList());
    }

    @Test
    void deathRaysAreQueuedByTheRendererAndDrawnOnceByTheAddedPass() {
        // One death ray adds six death-ray draws and one charge-up draw.
        List<Integer> before = List.of(RAY.draws.size(), CHARGE.draws.size()), after = List.of(before.get(0) + 6, before.get(1) + 1);
        draw(make(BuddyEntities.DEATH_RAY_ENTITY));
        // The entity renderer only queues the ray, so no shader draw happens yet.
        assertEquals(before, List.of(RAY.draws.size(), CHARGE.draws.size()));
        MC.levelRenderer.renderLevel(new BufferSource(), 1);
        // The level render's death_ray pass drains the queue.
        assertEquals(after, List.of(RAY.draws.size(), CHARGE.draws.size()));
        assertEquals(new Vector3f(0.9f, 0.1f, 0.1f), RAY.safeGetUniform("Color").value);
        DeathRayRenderQueue.renderDeathRays();
        // A second call after the pass draws nothing, because the queue is already empty.
        assertEquals(after, List.of(RAY.draws.size(), CHARGE.draws.size()));
    }

    @Test
    void bakingWrapsTheEmissiveAndCutoutMippedBlockModels() {
        // Takes the first recorded ModifyBakingResult event and reads the baked block-state models
        // it was given.
        Map<ModelResourceLocation, BakedModel> models = LoadedMod.LOADER.events.stream().filter(e -> e instanceof ModelEvent.ModifyBakingResult).map(e -> ((ModelEvent.ModifyBakingResult) e).getResults().blockStateModels()).findFirst().orElseThrow();
        Set<String> emissive = Set.of("buddy_research_table", "buddy_incubator", "buddy_lightflower", "potted_buddy_lightflower"), cutout = Set.of("buddy_spiralwave", "potted_buddy_spiralwave");
        models.forEach((location, model) -> {
            String block = location.id().getPath();
            // Only the listed blocks may be wrapped, each in its own wrapper class. Any other
            // BakedModelWrapper fails, and the location is used as the failure message.
            assertEquals(emissive.contains(block) ? EmissiveBakedModel.class : cutout.contains(block) ? ForcedCutoutMippedBakedModel.class : null, model instanceof BakedModelWrapper ? model.getClass() : null, location.toString());
            // The first quad has light emission 15 for emissive blocks and 0 otherwise, which
            // assumes every block-state model has at least one unculled quad.
            assertEquals(emissive.contains(block) ? 15 : 0, model.getQuads(null, null, RandomSource.create(), ModelData.EMPTY, null).get(0).getLightEmission());
            // Only the cutout set has exactly cutoutMipped as its render type list.
            assertEquals(cutout.contains(block), model.getRenderTypes(null, null, ModelData.EMPTY).asList().equals(List.of(RenderType.cutoutMipped())));
        });
    }
}
