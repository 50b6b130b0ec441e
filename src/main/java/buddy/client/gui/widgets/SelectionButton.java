/*
 * A toggle button that draws a tinted selection sprite, with an optional item icon centred over
 * it. Each press flips the selected flag and passes the new value to the listener. The listener
 * must be set before the first press. switchSelection flips the flag without notifying anyone, so
 * the owner can undo a selection quietly.
 */
package buddy.client.gui.widgets;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class SelectionButton extends Button
{
	private static final WidgetSprites SPRITES = new WidgetSprites(ResourceLocation.fromNamespaceAndPath("buddy_mod", "widget/selection_button_selected"), ResourceLocation.fromNamespaceAndPath("buddy_mod", "widget/selection_button"), ResourceLocation.fromNamespaceAndPath("buddy_mod", "widget/selection_button_hovered_selected"), ResourceLocation.fromNamespaceAndPath("buddy_mod", "widget/selection_button_hovered"));
	
	private final int color;
	private boolean selected;
	private Consumer<Boolean> onSelectionChange;
	private ItemStack iconItem;
	
	public SelectionButton(int x, int y, int width, int height, int color)
	{
		// The press handler casts back to SelectionButton so it can reach the private flag and
		// listener.
		super(x, y, width, height, Component.empty(), (button) -> {
			SelectionButton castButton = (SelectionButton)button;
			castButton.selected = !castButton.selected;
			castButton.onSelectionChange.accept(castButton.selected);
		}, Button.DEFAULT_NARRATION);
		this.color = color;
	}
	
	public SelectionButton setHoverTooltip(Tooltip tooltip)
	{
		this.setTooltip(tooltip);
		return this;
	}
	
	public SelectionButton setIcon(ItemStack iconItem)
	{
		this.iconItem = iconItem;
		return this;
	}
	
	public SelectionButton setSelectionChangeListener(Consumer<Boolean> onSelectionChange)
	{
		this.onSelectionChange = onSelectionChange;
		return this;
	}
	
	/**
	 * Changes only the drawn state. The selection listener is not called.
	 */
	public void switchSelection()
	{
		this.selected = !this.selected;
	}
	
	@Override
	protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
	{
		RenderSystem.enableBlend();
		RenderSystem.enableDepthTest();
		// Flushing here and again after drawing keeps the tint confined to this sprite and icon.
		graphics.flush();
		// Unpacks the RGB int into 0 to 1 channels. For example, 0xFFE855 gives red 255/255 = 1.0,
		// green 232/255 ≈ 0.91 and blue 85/255 ≈ 0.33.
		RenderSystem.setShaderColor((this.color >> 16 & 255) / 255.0F, (this.color >> 8 & 255) / 255.0F, (this.color & 255) / 255.0F, 1.0F);
		// The first flag chooses the selected or plain sprite, and the second chooses its hovered
		// variant.
		graphics.blitSprite(RenderType::guiTextured, SPRITES.get(this.selected, this.isHovered()), this.getX(), this.getY(), this.getWidth(), this.getHeight());
		
		if (this.iconItem != null)
			graphics.renderItem(this.iconItem, this.getX() + this.getWidth() / 2 - 8, this.getY() + this.getHeight() / 2 - 8);
		
		graphics.flush();
		// Resets the tint to white so that later GUI drawing is not coloured.
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
	}
}
