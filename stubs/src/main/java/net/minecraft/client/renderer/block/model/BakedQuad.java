// Stand-in for Minecraft's BakedQuad.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public record BakedQuad(int[] getVertices, int getTintIndex, Direction getDirection, TextureAtlasSprite getSprite, boolean isShade, int getLightEmission) {}
