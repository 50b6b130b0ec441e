// Stand-in for Minecraft's ModelResourceLocation.
package net.minecraft.client.resources.model;

import net.minecraft.resources.*;

public record ModelResourceLocation(ResourceLocation id, String variant) {
    public String toString() { return id + "#" + variant; }
}
