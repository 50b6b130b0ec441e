// Stand-in for Mojang's DefaultVertexFormat.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat POSITION_TEX = new VertexFormat("position_tex"), NEW_ENTITY = new VertexFormat("new_entity");
}
