// Stand-in for Mojang's Uniform.
package com.mojang.blaze3d.shaders;

public class Uniform {
    public Object value;
    public void set(float... values) { value = values; }
    public void set(org.joml.Vector3f v) { value = v; }
}
