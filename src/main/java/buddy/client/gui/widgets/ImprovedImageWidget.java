/*
 * A non-interactive GUI widget that draws one sprite fitted to its own position and size, with an
 * empty label and no narration.
 */
package buddy.client.gui.widgets;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImprovedImageWidget extends AbstractWidget {
	private final ResourceLocation sprite;

	public ImprovedImageWidget(int x, int y, int width, int height, ResourceLocation sprite) {
		super(x, y, width, height, Component.empty());
		this.sprite = sprite;
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.blitSprite(RenderType::guiTextured, this.sprite, this.getX(), this.getY(), this.getWidth(), this.getHeight());
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		// Returning false leaves every click unhandled, so the screen can offer it to other
		// widgets.
		return false;
	}

	@Override
	protected void updateWidgetNarration(NarrationElementOutput narrationOutput) {
	}
}
