/*
 * Shows a centred, non-pausing panel where the player picks items from a list and sends the choice
 * to the server. init builds a fixed 177x167 frame holding a background image, a title, a prompt,
 * a GenericScrollList with a single ItemGiftScrollEntry, and a confirm button. The button stays
 * disabled until the entry's requirement listeners switch it on. Confirming closes the screen and
 * sends a ServerboundItemGiftPacket with the calling item and the entry's selected items. Mouse
 * release, drag and wheel events go to the scroll list before the default dispatch, so a scrollbar
 * or entry drag it has started gets its events.
 */
package buddy.client.gui;

import buddy.client.gui.widgets.GenericScrollList;
import buddy.client.gui.widgets.ImprovedImageWidget;
import buddy.client.gui.widgets.ImprovedStringWidget;
import buddy.client.gui.widgets.ItemGiftScrollEntry;
import buddy.network.PacketHandler;
import buddy.network.ServerboundItemGiftPacket;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.layouts.FrameLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ForgeEventFactoryClient;
import net.minecraftforge.network.PacketDistributor;

public class ItemGiftScreen extends Screen {
	private static final ResourceLocation BACKGROUND_GENERIC = ResourceLocation.fromNamespaceAndPath(
			"buddy_mod", "background/background_generic");
	private static final int PADDING = 4;
	private static final int WIDTH = 177;
	private static final int HEIGHT = 167;

	private final ItemStack callingItem;
	private final List<ItemStack> items;

	private GenericScrollList<ItemGiftScrollEntry> scrollList;
	private ItemGiftScrollEntry giftScrollEntry;

	/**
	 * callingItem is sent back unchanged in the packet, and items are handed to the gift entry as
	 * its choices.
	 */
	public ItemGiftScreen(Component title, ItemStack callingItem, List<ItemStack> items) {
		super(title);
		this.callingItem = callingItem;
		this.items = items;
	}

	@Override
	protected void init() {
		FrameLayout layout = new FrameLayout(WIDTH, HEIGHT);

		layout.addChild(new ImprovedImageWidget(0, 0, WIDTH, HEIGHT, BACKGROUND_GENERIC));

		layout.arrangeElements();

		FrameLayout innerLayout = new FrameLayout(WIDTH, HEIGHT);
		innerLayout.addChild(new ImprovedStringWidget(WIDTH / 2, PADDING, title, font, 0x404040).alignCenter());
		innerLayout.addChild(new ImprovedStringWidget(PADDING, PADDING + 10,
				Component.translatable("buddy_mod.gui.select_one_element"), font, 0x404040));

		Button confirmButton = Button
				.builder(Component.translatable("buddy_mod.gui.confirm_selection"), button -> confirmSelection())
				.bounds(18, HEIGHT - 24, WIDTH - 37, 20).build();
		// Starts disabled; the two listeners on the gift entry are the only code here that toggles
		// it, so confirming needs the entry to report its requirements met.
		confirmButton.active = false;

		// Height is 167 - 24 - 20 - 8 = 115, so the list ends at y 139, above the 20-tall button
		// at y 143. Width 169 leaves 163 for entries beside the 6-pixel scrollbar. Drag and drop
		// is off, and each wheel notch moves 10 pixels.
		scrollList = new GenericScrollList<>(4, 24, WIDTH - 8, HEIGHT - 24 - 20 - 2 * PADDING, false, 10);
		// The one entry fills the whole list height; the reference is kept so confirmSelection can
		// read the selection later.
		scrollList.addEntry(
				giftScrollEntry = new ItemGiftScrollEntry(scrollList.getEntryWidth(), scrollList.getHeight(), 1, items)
						.setRequirementsListeners(() -> confirmButton.active = true, () -> confirmButton.active=false));
		// Runs after addEntry, so the entry already has its owning list set when it initialises.
		giftScrollEntry.init();

		innerLayout.addChild(confirmButton);
		innerLayout.addChild(scrollList);
		layout.addChild(innerLayout);

		// Centres the frame; on a 427x240 screen its origin is ((427-177)/2, (240-167)/2) = (125,
		// 36).
		layout.setPosition((this.width - layout.getWidth()) / 2, (this.height - layout.getHeight()) / 2);

		// Registers every widget in both nested layouts as renderable and able to take input.
		layout.visitWidgets(this::addRenderableWidget);
	}

	private void confirmSelection() {
		// The screen closes first, but the stored entry still returns its selection for the
		// packet.
		onClose();
		PacketHandler.CHANNEL.send(new ServerboundItemGiftPacket(callingItem, giftScrollEntry.getSelectedItems()),
				PacketDistributor.SERVER.noArg());
	}

	@Override
	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
		renderTransparentBackground(graphics);

		renderMenuBackground(graphics);

		// The Forge background event is posted after both vanilla background layers are drawn.
		ForgeEventFactoryClient.onRenderScreenBackground(this, graphics);
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	@Override
	public boolean mouseReleased(double mouseX, double mouseY, int button) {
		if (scrollList != null) {
			// Releases are forwarded only while the list is dragging its scrollbar or an entry, so
			// the list can end that drag; otherwise the default handling runs.
			if (scrollList.clickScrolling() || scrollList.draggingEntry()) {
				if (scrollList.mouseReleased(mouseX, mouseY, button)) {
					return true;
				}
			}
		}
		return super.mouseReleased(mouseX, mouseY, button);
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double deltaX, double deltaY) {
		// The wheel is consumed only when the pointer is over the list and the list actually
		// scrolled.
		if (scrollList.isMouseOver(mouseX, mouseY) && scrollList.mouseScrolled(mouseX, mouseY, deltaX, deltaY)) {
			return true;
		}
		return super.mouseScrolled(mouseX, mouseY, deltaX, deltaY);
	}

	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		if (scrollList != null) {
			if (scrollList.clickScrolling()) {
				if (scrollList.mouseDragged(mouseX, mouseY, button, deltaX, deltaY)) {
					return true;
				}
			}
		}
		return super.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifier) {
		InputConstants.Key inputKey = InputConstants.getKey(key, scanCode);
		// The inventory key closes this screen and the key press is consumed.
		if (minecraft.options.keyInventory.isActiveAndMatches(inputKey)) {
			this.onClose();
			return true;
		} else {
			return super.keyPressed(key, scanCode, modifier);
		}
	}
}
