// Stand-in for Minecraft's Options.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyInventory = new KeyMapping("key.inventory", 69, "key.categories.inventory");
}
