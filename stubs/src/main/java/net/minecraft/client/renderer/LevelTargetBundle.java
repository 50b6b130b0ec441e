// Stand-in for Minecraft's LevelTargetBundle.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.resource.ResourceHandle;

public class LevelTargetBundle {
    public ResourceHandle<Object> main, weather;
}
