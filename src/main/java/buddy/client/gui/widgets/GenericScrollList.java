/*
 * Vertical scrolling container for AbstractScrollEntry widgets, with a scrollbar to the right of
 * the entries and optional drag-and-drop reordering. entries keeps every entry in order.
 * usedEntries is the subset passing the filter, rebuilt by filter() after each change; it is what
 * gets laid out, drawn and sent input. scroll is a pixel offset kept between 0 and the used
 * entries' total height minus the list height. Each frame renderWidget positions the entries,
 * marks which are visible and, through renderScrollbar, stores the thumb geometry that
 * mouseClicked later hit-tests. A completed drop reorders entries and reports the move to
 * dropConsumer.
 */
package buddy.client.gui.widgets;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class GenericScrollList<T extends AbstractScrollEntry<T>> extends AbstractWidget {
	private static final ResourceLocation BACKGROUND_REDUCED = ResourceLocation.fromNamespaceAndPath("buddy_mod",
			"background/background_generic_reduced");
	private static final ResourceLocation SCROLL_LIST_BACKGROUND = ResourceLocation.fromNamespaceAndPath("buddy_mod",
			"widget/scroll_list_background");
	private static final ResourceLocation SCROLLBAR_BACKGROUND = ResourceLocation.fromNamespaceAndPath("buddy_mod",
			"widget/scrollbar_background");

	private final List<T> entries = new ArrayList<>();
	/**
	 * Derived view rebuilt by filter(); edits belong in entries.
	 */
	private final List<T> usedEntries = new ArrayList<>();

	private Predicate<T> filter = e -> true;
	/**
	 * Receives the moved entry and the entry it now sits before, or empty when it was moved to the
	 * end.
	 */
	private BiConsumer<T, Optional<T>> dropConsumer = (e1, e2) -> {};

	private final int scrollbarWidth = 6;
	private int scroll;
	private boolean clickScrolling;
	/**
	 * Distance from the thumb's top to the grab point, so dragging keeps the thumb under the same
	 * spot of the pointer.
	 */
	private int scrollClickOffset;
	private final boolean allowDragAndDrop;
	private final int scrollAmount;

	private T dragAndDropEntry;

	/**
	 * These three are written by renderScrollbar each frame; scrollbarY is also updated by
	 * jumpScrollbar.
	 */
	private int totalHeight;
	private int scrollbarHeight;
	private int scrollbarY;

	public GenericScrollList(int x, int y, int width, int height, boolean allowDragAndDrop, int scrollAmount) {
		super(x, y, width, height, Component.empty());

		this.allowDragAndDrop = allowDragAndDrop;
		this.scrollAmount = scrollAmount;
	}

	public void addEntry(T entry) {
		// ArrayList.add always returns true, so an entry already present is added again.
		if (entries.add(entry)) {
			entry.setOwningScrollList(this);
			filter();
		}
	}

	public void removeEntry(T entry) {
		// Removes only the first occurrence.
		if (entries.remove(entry)) {
			filter();
		}
	}

	public void setFilter(Predicate<T> filter) {
		this.filter = filter;
		filter();
	}

	public void forEach(Consumer<T> function) {
		entries.forEach(function);
		// Refilters afterwards because the function may change what the filter tests.
		filter();
	}

	public void setDropConsumer(BiConsumer<T, Optional<T>> dropConsumer) {
		this.dropConsumer = dropConsumer;
	}

	private void filter() {
		usedEntries.clear();
		usedEntries.addAll(entries.stream().filter(filter).toList());
		recalculateScroll();
	}

	public void recalculateScroll() {
		// Keeps scroll in range after the list shrinks; e.g. scroll 80 with a new maximum of 30
		// becomes 30.
		scroll = Mth.clamp(scroll, 0, getMaxScroll());
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		// Hit-test order: thumb (start dragging it), track (jump there, then drag), entries, then
		// starting an entry drag.
		if (overScrollbar(mouseX, mouseY) && isValidClickButton(button)) {
			clickScrolling = true;
			scrollClickOffset = (int) mouseY - scrollbarY;
			return true;
		}
		if (canScroll() && overScrollArea(mouseX, mouseY) && isValidClickButton(button)) {
			jumpScrollbar(mouseY);
			clickScrolling = true;
			// The offset is taken after jumpScrollbar has moved scrollbarY, so the grab point is
			// where the click landed on the moved thumb.
			scrollClickOffset = (int) mouseY - scrollbarY;
			return true;
		}

		if (!clickScrolling) {
			for (T entry : usedEntries) {
				if (entry.visible && entry.mouseClicked(mouseX, mouseY, button)) {
					return true;
				}
			}
		}

		// Reached only if no entry consumed the click; the entry under the pointer decides through
		// canStartDrag.
		if (allowDragAndDrop && isValidClickButton(button)) {
			T entry = getEntryAt(mouseX, mouseY);
			if (entry != null) {
				if (entry.canStartDrag(mouseX, mouseY)) {
					dragAndDropEntry = entry;
				}
			}
		}

		return false;
	}

	@Override
	public boolean mouseReleased(double mouseX, double mouseY, int button) {
		// Any valid click button release ends scrolling, completes a pending drop and is consumed,
		// so entries only see releases of other buttons.
		if (isValidClickButton(button)) {
			clickScrolling = false;
			if (dragAndDropEntry != null) {
				handleDrop(mouseX, mouseY);
			}
			return true;
		}

		for (T entry : usedEntries) {
			if (entry.visible && entry.mouseReleased(mouseX, mouseY, button)) {
				return true;
			}
		}

		return false;
	}

	private void handleDrop(double mouseX, double mouseY) {
		// Dropping in the band just below the list while fully scrolled down moves the entry to
		// the end.
		if (scroll == getMaxScroll() && mouseOverEnd(mouseX, mouseY)) {
			entries.remove(dragAndDropEntry);
			entries.add(dragAndDropEntry);

			filter();
			dropConsumer.accept(dragAndDropEntry, Optional.empty());
		} else if (isHovered() && !overScrollArea(mouseX, mouseY)) {
			// The lookup is shifted by the entry's vertical drag offset, and getEntryAt skips the
			// dragged entry itself.
			T hoveredEntry = getEntryAt(mouseX, mouseY - dragAndDropEntry.getDragOffsetY());
			if (hoveredEntry != null && hoveredEntry != dragAndDropEntry) {
				entries.remove(dragAndDropEntry);
				// The index is read after the removal, so the entry lands just before the target;
				// for [A,B,C,D], dropping A on C gives [B,A,C,D].
				entries.add(entries.indexOf(hoveredEntry), dragAndDropEntry);

				filter();
				dropConsumer.accept(dragAndDropEntry, Optional.of(hoveredEntry));
			}
		}
		// Cleared on every path, so a drop on no target just cancels the drag.
		dragAndDropEntry = null;
	}

	private void jumpScrollbar(double mouseY) {
		double travel = getHeight() - scrollbarHeight;
		// Centres the thumb on the click; with height 115, thumb 20, a click 50 below the top and
		// max scroll 190: newPos 40, ratio 40/95, scroll 80.
		double newPos = mouseY - this.getY() - this.scrollbarHeight / 2;
		newPos = Mth.clamp(newPos, 0, travel);
		double scrollRatio = newPos / travel;
		scroll = (int) (scrollRatio * getMaxScroll());

		// Re-derived at once, not at the next frame, so the grab offset set after this call uses
		// the moved thumb.
		scrollbarY = (int) (this.getY() + ((double) scroll / getMaxScroll()) * (getHeight() - scrollbarHeight));
	}

	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		if (!clickScrolling)
			return false;

		double travel = getHeight() - scrollbarHeight;
		// Same mapping as jumpScrollbar, but it keeps the grab offset from the click instead of
		// centring the thumb.
		double newPos = mouseY - this.getY() - this.scrollClickOffset;
		newPos = Mth.clamp(newPos, 0, travel);
		double scrollRatio = newPos / travel;
		scroll = (int) (scrollRatio * getMaxScroll());
		return true;
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double deltaX, double deltaY) {
		if (!clickScrolling && this.isHovered() && canScroll()) {
			// Positive deltaY scrolls up by scrollAmount per notch; scroll 25, deltaY 1, amount 10
			// gives 15.
			scroll = (int) Mth.clamp(scroll - deltaY * getScrollAmount(), 0, getMaxScroll());
			super.mouseScrolled(mouseX, mouseY, deltaX, deltaY);
			return true;
		}

		return false;
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// Only visible filtered entries get keys; the first that consumes one wins.
		for (T entry : usedEntries) {
			if (entry.visible && entry.keyPressed(keyCode, scanCode, modifiers)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean keyReleased(int keyCode, int scanCode, int modifiers) {
		for (T entry : usedEntries) {
			if (entry.visible && entry.keyReleased(keyCode, scanCode, modifiers)) {
				return true;
			}
		}
		return false;
	}

	public boolean clickScrolling() {
		return clickScrolling;
	}

	public boolean draggingEntry() {
		return allowDragAndDrop && dragAndDropEntry != null;
	}

	private boolean canScroll() {
		return getMaxScroll() > 0;
	}

	private boolean overScrollArea(double mouseX, double mouseY) {
		int scrollbarX = getX() + getEntryWidth();
		// The track is the scrollbarWidth-wide column right of the entry area and only counts when
		// the list can scroll.
		return canScroll() && mouseX >= scrollbarX && mouseY >= getY() && mouseX <= scrollbarX + this.scrollbarWidth
				&& mouseY <= getY() + getHeight();
	}

	private boolean overScrollbar(double mouseX, double mouseY) {
		int scrollbarX = getX() + getEntryWidth();
		return canScroll() && mouseX >= scrollbarX && mouseY >= scrollbarY && mouseX <= scrollbarX + this.scrollbarWidth
				&& mouseY <= scrollbarY + scrollbarHeight;
	}

	private boolean mouseOverEnd(double mouseX, double mouseY) {
		// The band runs from the list's bottom edge down by half the dragged entry's height.
		return dragAndDropEntry != null && mouseX >= getX() && mouseX <= getX() + getWidth()
				&& mouseY >= getY() + getHeight() && mouseY <= getY() + getHeight() + dragAndDropEntry.getHeight() / 2;
	}

	public int getEntryWidth() {
		return getWidth() - scrollbarWidth;
	}

	public int indexOf(T entry) {
		return entries.indexOf(entry);
	}

	private int getMaxScroll() {
		// Summed from usedEntries on every call, so it follows the current filter.
		int totalHeight = usedEntries.stream().mapToInt(AbstractWidget::getHeight).sum();
		return Math.max(0, totalHeight - getHeight());
	}

	private int getScrollAmount() {
		return scrollAmount;
	}

	private T getEntryAt(double mouseX, double mouseY) {
		// Returns the first visible, non-dragged filtered entry under the pointer, and only while
		// the list is hovered.
		if (isHovered()) {
			for (T entry : usedEntries) {
				if (entry.visible && entry != dragAndDropEntry && entry.isMouseOver(mouseX, mouseY)) {
					return entry;
				}
			}
		}
		return null;
	}

	@Override
	protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
		// Flushing before each colour change keeps already batched draws from taking the tint; the
		// frame is drawn at 20% brightness.
		graphics.flush();
		RenderSystem.setShaderColor(0.2f, 0.2f, 0.2f, 1.0f);
		graphics.blitSprite(RenderType::guiTextured, SCROLL_LIST_BACKGROUND, getX() - 1, getY() - 1, getWidth() + 2,
				getHeight() + 2);
		graphics.flush();
		RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

		graphics.enableScissor(getX(), getY(), getX() + getWidth(), getY() + getHeight());
		int yScroll = getY() - scroll;
		T lastEntry = null;
		for (T entry : usedEntries) {
			int entryHeight = entry.getHeight();
			// An entry counts as visible if any part overlaps the box; the rest are marked hidden
			// so the input loops skip them.
			if (yScroll + entryHeight >= getY() && yScroll <= getY() + getHeight()) {
				entry.visible = true;
				entry.updatePositioning(getX(), yScroll, getEntryWidth());
				// The dragged entry's own slot shows only its dimmed background as a placeholder.
				if (entry == dragAndDropEntry) {
					graphics.flush();
					RenderSystem.setShaderColor(0.4f, 0.4f, 0.4f, 1.0f);
					entry.renderBackground(graphics, mouseX, mouseY, partialTicks);
					graphics.flush();
					RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
				} else {
					entry.setElementScissor(getX(), getY(), getX() + getEntryWidth(), getY() + getHeight());
					entry.render(graphics, mouseX, mouseY, partialTicks);
				}
				lastEntry = entry;
			} else {
				entry.visible = false;
			}
			// After the loop yScroll is the bottom of the last used entry, where the end-of-list
			// marker goes.
			yScroll += entryHeight;
		}

		if (dragAndDropEntry != null && !overScrollArea(mouseX, mouseY)) {
			// The end marker is skipped when the dragged entry is already the last one drawn.
			if (scroll == getMaxScroll() && mouseOverEnd(mouseX, mouseY) && lastEntry != dragAndDropEntry) {
				graphics.blitSprite(RenderType::guiTextured, SCROLLBAR_BACKGROUND, getX(), yScroll - 2, getEntryWidth(),
						4);
			} else {
				if (isHovered()) {
					T hoveredEntry = getEntryAt(mouseX, mouseY - dragAndDropEntry.getDragOffsetY());
					if (hoveredEntry != null
							&& entries.indexOf(dragAndDropEntry) != entries.indexOf(hoveredEntry) - 1) {
						graphics.blitSprite(RenderType::guiTextured, SCROLLBAR_BACKGROUND, getX(),
								hoveredEntry.getY() - 2, getEntryWidth(), 4);
					}
				}
			}
		}

		graphics.disableScissor();

		renderScrollbar(graphics);

		if (dragAndDropEntry != null) {
			// The dragged entry is drawn last, outside the scissor, at half alpha, offset from the
			// pointer by its drag offsets.
			dragAndDropEntry.visible = true;

			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
			graphics.flush();
			RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 0.5f);
			dragAndDropEntry.updatePositioning(mouseX + dragAndDropEntry.getDragOffsetX(),
					mouseY + dragAndDropEntry.getDragOffsetY(), getEntryWidth());
			dragAndDropEntry.render(graphics, mouseX, mouseY, partialTicks);
			graphics.flush();
			RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
			RenderSystem.disableBlend();

		}
	}

	private void renderScrollbar(GuiGraphics graphics) {
		totalHeight = usedEntries.stream().mapToInt(AbstractWidget::getHeight).sum();

		int scrollbarX = getX() + getEntryWidth();
		graphics.flush();
		RenderSystem.setShaderColor(0.0f, 0.0f, 0.0f, 1.0f);
		graphics.blitSprite(RenderType::guiTextured, SCROLLBAR_BACKGROUND, scrollbarX, getY(), scrollbarWidth,
				getHeight());
		graphics.flush();
		RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

		// With nothing to scroll, the thumb fills the whole track.
		this.scrollbarHeight = this.getHeight();
		this.scrollbarY = this.getY();
		if (canScroll()) {
			// The thumb is proportional but at least 20 tall; height 115 and total 300 give 44,
			// and scroll 92 of 185 puts it 35 below the top.
			this.scrollbarHeight = Math.max(20, (int) ((double) getHeight() * getHeight() / totalHeight));
			this.scrollbarY = (int) (this.getY() + ((double) scroll / getMaxScroll())
					* (getHeight() - scrollbarHeight));
		}

		graphics.blitSprite(RenderType::guiTextured, BACKGROUND_REDUCED, scrollbarX, scrollbarY, scrollbarWidth,
				scrollbarHeight);
	}

	@Override
	protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
	}
}
