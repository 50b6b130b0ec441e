// Stand-in for Minecraft's GsonHelper: only what Buddy Mod calls, plain behaviour.
package net.minecraft.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class GsonHelper {
    public static JsonObject parse(String json) { return JsonParser.parseString(json).getAsJsonObject(); }
}
