/*
 * Collects charge-up discs and death-ray beams in two static lists and draws them all in one pass
 * with custom shaders. Callers queue content with its pose already captured. renderDeathRays sets
 * shared blend and cull state, draws each charge-up as one quad and each ray as two crossed quads,
 * then empties both lists, so anything queued is drawn once, on the next render call. The lists
 * are plain ArrayLists with no synchronization, so queuing and rendering must happen on the same
 * thread.
 */
package buddy.client.renderer;

import buddy.init.client.BuddyShaders;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.CompiledShaderProgram;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class DeathRayRenderQueue {
    /**
     * Items waiting for the next render pass; renderDeathRays clears both at its end.
     */
    private static final List<ChargeUpContent> CHARGE_UPS = new ArrayList<>();
    private static final List<DeathRayContent> DEATH_RAYS = new ArrayList<>();

    public static void addChargeUp(ChargeUpContent content) {
        CHARGE_UPS.add(content);
    }

    public static void addDeathRay(DeathRayContent content) {
        DEATH_RAYS.add(content);
    }

    public static void renderDeathRays() {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Culling is off so both faces of every quad show whatever side the camera is on; blending
        // with the default function lets the shader's alpha mix into the scene.
        RenderSystem.disableCull();
        for (ChargeUpContent chargeUp : CHARGE_UPS) {
            // The shader and its uniforms are set again for each item, and its quad is drawn
            // straight after, so one item's values never reach another's quad.
            CompiledShaderProgram shader = RenderSystem.setShader(BuddyShaders.CHARGE_UP);
            shader.safeGetUniform("Intensity").set(chargeUp.intensity());
            shader.safeGetUniform("InnerColor").set(chargeUp.innerColor());
            shader.safeGetUniform("OuterColor").set(chargeUp.outerColor());
            // a and b are perpendicular to each other and to the normal, each of length radius, so
            // the corners center±a±b form a square of side 2*radius facing along the normal.
            Vector3f a = perpendicular(chargeUp.normal(), chargeUp.radius());
            Vector3f b = new Vector3f(chargeUp.normal()).cross(a).normalize(chargeUp.radius());
            Vector3f center = chargeUp.position();
            // UVs run 0 to 1 both ways across the disc.
            drawQuad(chargeUp.pose().pose(), new Vector3f(center).sub(a).sub(b), new Vector3f(center).add(a).sub(b), new Vector3f(center).add(a).add(b), new Vector3f(center).sub(a).add(b), 1.0F);
        }
        for (DeathRayContent deathRay : DEATH_RAYS) {
            CompiledShaderProgram shader = RenderSystem.setShader(BuddyShaders.DEATH_RAY);
            shader.safeGetUniform("Intensity").set(deathRay.intensity());
            shader.safeGetUniform("Falloff").set(deathRay.falloff());
            shader.safeGetUniform("Color").set(deathRay.color());
            Vector3f direction = new Vector3f(deathRay.end()).sub(deathRay.start());
            // a is perpendicular to the beam and b to both, each of length radius; one quad along
            // each gives a cross-shaped beam that shows from any side.
            Vector3f a = perpendicular(direction, deathRay.radius());
            Vector3f b = new Vector3f(direction).cross(a).normalize(deathRay.radius());
            for (Vector3f side : List.of(a, b)) {
                // V runs from 0 at start to length at end, so the shader gets distance along the
                // ray rather than 0 to 1.
                drawQuad(deathRay.pose().pose(), new Vector3f(deathRay.start()).sub(side), new Vector3f(deathRay.start()).add(side), new Vector3f(deathRay.end()).add(side), new Vector3f(deathRay.end()).sub(side), deathRay.length());
            }
        }
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        // Because the lists are cleared after drawing, an item must be queued again before each
        // render to stay visible.
        CHARGE_UPS.clear();
        DEATH_RAYS.clear();
    }

    private static Vector3f perpendicular(Vector3f direction, float length) {
        // Crosses the direction with whichever horizontal axis it is less aligned with: Z when |x|
        // > |z|, otherwise X. Direction (1,0,0) gives (1,0,0)x(0,0,1) = (0,-1,0), and (0,1,0)
        // gives (0,0,-1), before scaling to length. A zero direction, as when start equals end,
        // crosses to zero and turns into NaN when normalized.
        boolean alongX = Math.abs(direction.x) > Math.abs(direction.z);
        return new Vector3f(direction).cross(alongX ? 0.0F : 1.0F, 0.0F, alongX ? 1.0F : 0.0F).normalize(length);
    }

    private static void drawQuad(Matrix4f matrix, Vector3f p0, Vector3f p1, Vector3f p2, Vector3f p3, float length) {
        // Each quad begins and draws its own buffer, one draw call per quad, with the shader set
        // just before.
        BufferBuilder buffer = Tesselator.getInstance().begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_TEX);
        buffer.addVertex(matrix, p0.x, p0.y, p0.z).setUv(0.0F, 0.0F);
        buffer.addVertex(matrix, p1.x, p1.y, p1.z).setUv(1.0F, 0.0F);
        buffer.addVertex(matrix, p2.x, p2.y, p2.z).setUv(1.0F, length);
        buffer.addVertex(matrix, p3.x, p3.y, p3.z).setUv(0.0F, length);
        BufferUploader.drawWithShader(buffer.buildOrThrow());
    }

    public record ChargeUpContent(Vector3f position, Vector3f normal, float radius, float intensity, Vector3f innerColor, Vector3f outerColor, PoseStack.Pose pose) {
    }

    public record DeathRayContent(Vector3f start, Vector3f end, float radius, float length, float intensity, float falloff, Vector3f color, PoseStack.Pose pose) {
    }
}
