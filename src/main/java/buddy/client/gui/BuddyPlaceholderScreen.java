/*
 * Client screen for a placeholder entity, identified by the id passed in: it draws a background
 * image, the centred title, a description of up to 15 lines and a turn-to-gift button. Pressing
 * the button closes the screen and sends the server a packet carrying that id to remove the
 * placeholder. The inventory key also closes it.
 */
package buddy.client.gui;

import buddy.client.gui.widgets.ImprovedImageWidget;
import buddy.client.gui.widgets.ImprovedStringWidget;
import buddy.network.PacketHandler;
import buddy.network.ServerboundRemovePlaceholderPacket;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.layouts.FrameLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ForgeEventFactoryClient;
import net.minecraftforge.network.PacketDistributor;

public class BuddyPlaceholderScreen extends Screen {
    private static final ResourceLocation BACKGROUND_GENERIC = ResourceLocation.fromNamespaceAndPath("buddy_mod","background/background_generic");

    private static final int PADDING = 4;
    private static final int WIDTH = 265;
    private static final int HEIGHT = 167;

    /**
     * Network id of the placeholder entity, sent back unchanged in the remove packet.
     */
    private final int entityId;
    public BuddyPlaceholderScreen(int id, Component title) {
        super(title);
        this.entityId = id;
    }

    @Override
    protected void init() {
        FrameLayout layout = new FrameLayout(WIDTH,HEIGHT);
        layout.addChild(new ImprovedImageWidget(0,0,WIDTH,HEIGHT,BACKGROUND_GENERIC));
        layout.arrangeElements();
        FrameLayout innerLayout = new FrameLayout(WIDTH,HEIGHT);
        innerLayout.addChild(new ImprovedStringWidget(WIDTH / 2,PADDING,this.title,this.font,0x404040).alignCenter());
        innerLayout.addChild(new MultiLineTextWidget(PADDING,PADDING + 10,Component.translatable("buddy_mod.gui.placeholder_description"),this.font).setMaxWidth(WIDTH - PADDING * 2).setMaxRows(15));
        // The button is 140 wide at x 132 - 70 = 62, centred on the 265-wide frame, and its bottom
        // edge is at 167 - 24 + 20 = 163, four pixels above the frame's bottom.
        innerLayout.addChild(Button.builder(Component.translatable("buddy_mod.gui.turn_to_gift"),button -> turnToGift()).bounds(WIDTH / 2 - 70,HEIGHT - 24,140,20).build());
        layout.addChild(innerLayout);
        // Centres the frame on screen, e.g. a 427-wide screen gives x = (427 - 265) / 2 = 81.
        layout.setPosition((this.width - layout.getWidth()) / 2, (this.height - layout.getHeight()) / 2);
        layout.visitWidgets(this::addRenderableWidget);
    }

    private void turnToGift(){
        // Closes before sending, so the screen is gone whatever the server does with the request.
        this.onClose();
        PacketHandler.CHANNEL.send(new ServerboundRemovePlaceholderPacket(this.entityId), PacketDistributor.SERVER.noArg());
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.renderTransparentBackground(guiGraphics);
        this.renderMenuBackground(guiGraphics);
        // Fires Forge's screen-background event after the dimming and menu background, so
        // listeners draw on top of both.
        ForgeEventFactoryClient.onRenderScreenBackground(this,guiGraphics);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        InputConstants.Key key = InputConstants.getKey(keyCode, scanCode);
        // Lets the inventory key close the screen as it does a container menu; returning true
        // consumes the key so nothing else handles it.
        if (this.minecraft.options.keyInventory.isActiveAndMatches(key)) {
            this.onClose();
            return true;
        }else {
            return super.keyPressed(keyCode, scanCode, modifiers);
        }
    }
}
