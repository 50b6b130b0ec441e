// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;

/**
 * Name and category are ignored here.
 */
public class KeyMapping {
    private final InputConstants.Key key;
    public KeyMapping(String name, int keyCode, String category) { key = new InputConstants.Key(keyCode); }
    public boolean isActiveAndMatches(InputConstants.Key key) { return this.key.equals(key); }
}
