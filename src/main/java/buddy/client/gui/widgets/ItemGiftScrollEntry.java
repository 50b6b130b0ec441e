/*
 * Builds a grid of toggle buttons, one per item, and keeps the ones the player picks in the order
 * they were picked, up to a set limit. The constructor derives the column count from the entry
 * width, places each button, and wires a shared listener into every button. Each listener updates
 * the ordered selection list and, when the selection goes from empty to non-empty or back, runs
 * the matching callback from setRequirementsListeners. That method must therefore be called before
 * the first click.
 */
package buddy.client.gui.widgets;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class ItemGiftScrollEntry extends AbstractScrollEntry<ItemGiftScrollEntry>
{
	private static final ResourceLocation BACKGROUND_REDUCED = ResourceLocation.fromNamespaceAndPath("buddy_mod", "background/background_generic_reduced");
	private static final int PADDING = 4;
	private static final int ROW_HEIGHT = 20;
	private static final int COLUMN_WIDTH = 20;
	
	private final int rows;
	private final int columns;
	private final int widgetHeight;
	private final int columnStartX;
	
	private final List<Pair<SelectionButton, ItemStack>> selectedItems = new LinkedList<>();
	private Runnable onRequirementMet;
	private Runnable onRequirementNotMet;
	private boolean requirementMet;
	
	public ItemGiftScrollEntry(int width, int height, int maxSelections, List<ItemStack> items)
	{
		super(width, height, Component.empty(), BACKGROUND_REDUCED);
		// Columns fit in the width minus 8, with a trailing pad allowed for. For example, width
		// 108 gives (108 - 8 + 4) / 24 = 4 columns, and there is always at least one.
		this.columns = Math.max(1, (width - 8 + PADDING) / (COLUMN_WIDTH + PADDING));
		this.rows = Mth.positiveCeilDiv(items.size(), this.columns);
		
		// With 10 items and 4 columns there are 3 rows, so the height is 3 * 20 + 2 * 4 + 8 = 76.
		this.widgetHeight = this.rows * ROW_HEIGHT + (this.rows - 1) * PADDING + 8;
		int contentWidth = this.columns * COLUMN_WIDTH + (this.columns - 1) * PADDING;
		// Centres the grid. For 4 columns the content is 92 wide, so at width 108 the first column
		// starts at x = 8.
		this.columnStartX = (width - contentWidth) / 2;
		
		for (int i = 0; i < items.size(); i++)
		{
			int row = i / this.columns;
			int column = i % this.columns;
			ItemStack item = items.get(i);
			// The item's rarity picks the tint the button draws its sprite with. Any rarity other
			// than the two listed gets white.
			SelectionButton button = new SelectionButton(0, 0, COLUMN_WIDTH, ROW_HEIGHT, item.getRarity() == Rarity.UNCOMMON ? 0xFFE855 : item.getRarity() == Rarity.EPIC ? 0x9232FF : 0xFFFFFF);
			
			button
				.setIcon(item)
				.setHoverTooltip(itemTooltip(item))
				.setSelectionChangeListener(value -> {
					if (!value)
					{
						int index = -1;
						
						// Matches the button by identity to find which pair to drop.
						for (Pair<SelectionButton, ItemStack> pair : this.selectedItems)
						{
							if (pair.getFirst() == button)
							{
								index = this.selectedItems.indexOf(pair);
								break;
							}
						}
						
						if (index >= 0)
							this.selectedItems.remove(index);
					}
					else
					{
						this.selectedItems.add(Pair.of(button, item));
						
						if (this.selectedItems.size() > maxSelections)
						{
							// The oldest pick is evicted once the limit is passed. switchSelection
							// only flips its flag and does not call the listener, so this cannot
							// recurse.
							SelectionButton otherButton = this.selectedItems.remove(0).getFirst();
							otherButton.switchSelection();
						}
					}
					
					// Callbacks fire only on a change between empty and non-empty, not on every
					// click.
					if (this.selectedItems.size() > 0 && !this.requirementMet)
					{
						this.onRequirementMet.run();
						this.requirementMet = true;
					}
					else if (this.selectedItems.size() == 0 && this.requirementMet)
					{
						this.onRequirementNotMet.run();
						this.requirementMet = false;
					}
				});
			
			// Each cell is 24 pixels apart (20 plus padding). The top row starts PADDING below the
			// entry's top.
			this.addChild(button, this.columnStartX + column * (COLUMN_WIDTH + PADDING), PADDING + row * (ROW_HEIGHT + PADDING), true);
		}
	}
	
	public void init()
	{
		this.setHeight(this.widgetHeight);
	}
	
	public ItemGiftScrollEntry setRequirementsListeners(Runnable onRequirementMet, Runnable onRequirementNotMet)
	{
		this.onRequirementMet = onRequirementMet;
		this.onRequirementNotMet = onRequirementNotMet;
		return this;
	}
	
	/**
	 * Returns the items in the order they were picked, oldest first, as a new list.
	 */
	public List<ItemStack> getSelectedItems()
	{
		List<ItemStack> selected = new ArrayList<>();
		
		for (Pair<SelectionButton, ItemStack> pair : this.selectedItems)
			selected.add(pair.getSecond());
		
		return selected;
	}

	@Override
	public String getSearchIdentifier() {
		return "";
	}
	
	@Override
	public int getDefaultHeight()
	{
		return this.widgetHeight;
	}
	
	private Tooltip itemTooltip(ItemStack item)
	{
		// Joins the item's tooltip lines with newlines, with none after the last, into one
		// multi-line tooltip.
		List<Component> lines = Screen.getTooltipFromItem(Minecraft.getInstance(), item);
		MutableComponent tooltipText = Component.empty();
		
		for (int i = 0; i < lines.size(); i++)
		{
			tooltipText.append(lines.get(i));
			
			if (i + 1 < lines.size())
				tooltipText.append("\n");
		}
		
		return Tooltip.create(tooltipText);
	}
}
