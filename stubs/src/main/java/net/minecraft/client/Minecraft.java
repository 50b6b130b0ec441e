// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.multiplayer.chat.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final LevelRenderer levelRenderer = new LevelRenderer(this);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ShaderManager shaderManager = new ShaderManager();
    private final ChatListener chatListener = new ChatListener();
    public static Minecraft getInstance() { return instance == null ? instance = new Minecraft() : instance; }
    /**
     * Screens are always sized 427 by 240 here; the real game passes the window's scaled size.
     */
    public void setScreen(Screen screen) { this.screen = screen; if (screen != null) screen.init(this, 427, 240); }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public ShaderManager getShaderManager() { return shaderManager; }
    public ChatListener getChatListener() { return chatListener; }
}
