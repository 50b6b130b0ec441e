// Stand-in for Forge's RenderNameTagEvent.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.network.chat.*;
import net.minecraftforge.eventbus.api.*;

public class RenderNameTagEvent extends Event {
    private final Component content;
    /**
     * Only the content is kept, and the other arguments that Forge's event exposes are dropped.
     */
    public RenderNameTagEvent(EntityRenderState state, Component content, EntityRenderer<?, ?> renderer, PoseStack stack, MultiBufferSource buffer, int light) { this.content = content; }
    public Component getContent() { return content; }
}
