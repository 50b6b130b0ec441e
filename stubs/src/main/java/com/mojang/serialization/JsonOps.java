// Stand-in for Mojang's DataFixerUpper JsonOps: only what Buddy Mod calls, plain behaviour.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Covers only string, list and map creation, unlike the real, full JsonOps.
 */
public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();
    @Override public JsonElement createString(String value) { return new JsonPrimitive(value); }
    @Override public JsonElement createList(Stream<JsonElement> values) { JsonArray a = new JsonArray(); values.forEach(a::add); return a; }
    @Override public JsonElement createMap(Map<JsonElement, JsonElement> map) { JsonObject o = new JsonObject(); map.forEach((k, v) -> o.add(k.getAsString(), v)); return o; }
}
