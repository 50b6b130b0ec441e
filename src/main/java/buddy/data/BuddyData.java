/*
 * Stores one buddy's identity (name, uuid, premium flag) with its skin and cape URLs and its
 * resolved textures, and converts it to and from JSON. The constructor sets only the URLs.
 * Textures are filled later through setModel or while reading JSON. Premium is written as a
 * numeric tier, and a texture keeps only its path, which fromJson puts back under the "buddy_mod"
 * namespace.
 */
package buddy.data;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class BuddyData {
    public static final ResourceLocation DEFAULT_SKIN = ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png");
    private final String name;
    private final String uuid;
    private boolean premium;
    private String skinURL;
    /**
     * Stays null until setModel runs, and getSkinTexture then falls back to DEFAULT_SKIN.
     */
    private ResourceLocation skinTexture;
    private boolean slimSkin;
    
    @Nullable
    private String capeURL;
    @Nullable
    private ResourceLocation capeTexture;

    public BuddyData(String name, String uuid, boolean premium, String skinURL, boolean slimSkin, @Nullable String capeURL) {
        this.name = name;
        this.uuid = uuid;
        this.premium = premium;
        this.skinURL = skinURL;
        this.slimSkin = slimSkin;
        this.capeURL = capeURL;
    }
    
    public void overridePremium(boolean newPremium) {
        premium = newPremium;
    }

    /**
     * Replaces all five model values at once, so callers pass the current URL and slim values back
     * in when only the textures change.
     */
    public void setModel(String skinURL, ResourceLocation skinTexture, boolean slimSkin, @Nullable String capeURL, @Nullable ResourceLocation capeTexture) {
        this.skinURL = skinURL;
        this.skinTexture = skinTexture;
        this.slimSkin = slimSkin;
        this.capeURL = capeURL;
        this.capeTexture = capeTexture;
    }

    public String getName() {
        return name;
    }

    public String getUUID() {
        return uuid;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isSlimSkin() {
        return slimSkin;
    }

    public String getSkinURL() {
        return skinURL;
    }

    /**
     * Never returns null, which is why toJson reads the raw field to decide whether to write
     * "skinLocation".
     */
    public ResourceLocation getSkinTexture() {
        return skinTexture == null ? DEFAULT_SKIN : skinTexture;
    }

    @Nullable
    public String getCapeURL() {
        return capeURL;
    }

    @Nullable
    public ResourceLocation getCapeTexture() {
        return capeTexture;
    }

    public static class Serializer {
        
        public static JsonObject toJson(BuddyData buddyData) {
            JsonObject dataJson = new JsonObject();
            dataJson.addProperty("name", buddyData.getName());
            dataJson.addProperty("uuid", buddyData.getUUID());
            // Premium maps to tier 2 and anything else to tier 1, and fromJson treats any tier
            // above 1 as premium. For example, tier 3 also reads back as premium.
            dataJson.addProperty("tier", buddyData.isPremium() ? 2 : 1);
            dataJson.addProperty("skin", buddyData.getSkinURL());
            dataJson.addProperty("slim", buddyData.isSlimSkin());
            // A null cape URL is written as JSON null. fromJson accepts that because it only
            // requires the "cape" key to exist.
            dataJson.addProperty("cape", buddyData.getCapeURL());
            if(buddyData.skinTexture != null) {
                dataJson.addProperty("skinLocation", buddyData.getSkinTexture().getPath());
            }
            if(buddyData.getCapeTexture() != null) {
                dataJson.addProperty("capeLocation", buddyData.getCapeTexture().getPath());
            }
            return dataJson;
        }

        public static BuddyData fromJson(JsonObject dataJson) {
            // The name, uuid and skin must be present and non-null. Tier, slim and cape are only
            // checked for presence. Failing the check throws IllegalArgumentException.
            if(!(dataJson.has("name") && !dataJson.get("name").isJsonNull()//
                    && dataJson.has("uuid") && !dataJson.get("uuid").isJsonNull()//
                    && dataJson.has("tier")//
                    && dataJson.has("skin") && !dataJson.get("skin").isJsonNull()//
                    && dataJson.has("slim")//
                    && dataJson.has("cape"))) {
                throw new IllegalArgumentException("Provided Json Object cannot be turned into buddy data");
            }
            BuddyData data = new BuddyData(dataJson.get("name").getAsString(), //
                    dataJson.get("uuid").getAsString(), //
                    dataJson.get("tier").getAsInt() > 1, //
                    dataJson.get("skin").getAsString(), //
                    dataJson.get("slim").getAsBoolean(), //
                    dataJson.get("cape").isJsonNull() ? null : dataJson.get("cape").getAsString());
            // A cape texture is only restored when a skin texture is present too. Without
            // "skinLocation", both textures stay unset.
            if(dataJson.has("skinLocation")) {
                // Only the path was stored, so the namespace is always set to "buddy_mod" here,
                // whatever it was before.
                ResourceLocation skinLocation = ResourceLocation.fromNamespaceAndPath("buddy_mod", dataJson.get("skinLocation").getAsString());
                ResourceLocation capeLocation = null;
                if(dataJson.has("capeLocation")) {
                    capeLocation = ResourceLocation.fromNamespaceAndPath("buddy_mod", dataJson.get("capeLocation").getAsString());
                }
                data.setModel(data.skinURL, skinLocation, data.slimSkin, data.capeURL, capeLocation);
            }
            return data;
        }
    }
}
