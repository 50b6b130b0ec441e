/*
 * Declares the mod's two boolean settings, which control buddy name tags and skin re-downloads. It
 * registers them as a COMMON config through the mod loading context. Both default to true and sit
 * under one section.
 */
package buddy.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class BuddyConfig {
    public static ForgeConfigSpec.BooleanValue RENDER_BUDDY_NAMETAGS;
    public static ForgeConfigSpec.BooleanValue REDOWNLOAD_SKINS;

    /**
     * The push/pop pair puts both keys under the "Buddy Mod Settings" section, and each define
     * call stores its handle in a static field.
     */
    private static void registerConfig(ForgeConfigSpec.Builder builder) {
        builder.push("Buddy Mod Settings");

        RENDER_BUDDY_NAMETAGS = builder.define("renderNameTags", true);
        REDOWNLOAD_SKINS = builder.define("redownloadSkins", true);
        
        builder.pop();
        builder.build();
    }

    public static void registerConfig(ModLoadingContext loadingContext) {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        registerConfig(builder);
        // The spec built here is what gets registered, so the static handles only return values
        // after this call has run.
        loadingContext.registerConfig(ModConfig.Type.COMMON, builder.build());
    }
}
