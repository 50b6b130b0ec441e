// Stand-in for Forge's ForgeEventFactoryClient.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.network.chat.*;
import net.minecraftforge.common.*;

public class ForgeEventFactoryClient {
    public static RenderNameTagEvent fireRenderNameTagEvent(EntityRenderState state, Component content, EntityRenderer<?, ?> renderer, PoseStack stack, MultiBufferSource buffer, int light) {
        RenderNameTagEvent event = new RenderNameTagEvent(state, content, renderer, stack, buffer, light);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }
    /**
     * Nothing is posted here, where Forge posts a ScreenEvent.BackgroundRendered event.
     */
    public static void onRenderScreenBackground(Screen screen, GuiGraphics graphics) {}
}
