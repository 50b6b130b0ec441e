// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType solid() { return new RenderType("solid", null); }
    public static RenderType cutoutMipped() { return new RenderType("cutout_mipped", null); }
    public static RenderType lines() { return new RenderType("lines", null); }
    public static RenderType leash() { return new RenderType("leash", null); }
    public static RenderType entitySolid(ResourceLocation t) { return new RenderType("entity_solid", t); }
    public static RenderType entityCutout(ResourceLocation t) { return new RenderType("entity_cutout", t); }
    public static RenderType entityCutoutNoCull(ResourceLocation t) { return new RenderType("entity_cutout_no_cull", t); }
    public static RenderType itemEntityTranslucentCull(ResourceLocation t) { return new RenderType("item_entity_translucent_cull", t); }
    public static RenderType outline(ResourceLocation t) { return new RenderType("outline", t); }
    public static RenderType guiTextured(ResourceLocation t) { return new RenderType("gui_textured", t); }
}
