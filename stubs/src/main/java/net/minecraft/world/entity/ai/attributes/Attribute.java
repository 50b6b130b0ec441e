// Stand-in for Minecraft's Attribute: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    public Attribute(String descriptionId, double defaultValue) { this.defaultValue = defaultValue; }
    public double getDefaultValue() { return defaultValue; }
}
