/*
 * Client screen for editing the two boolean settings RENDER_BUDDY_NAMETAGS and REDOWNLOAD_SKINS,
 * and for deleting the folders the two pack generators write. A three-column grid holds, for each
 * setting, a toggle showing yes or no, a label and a reset button, then a centred clear-cache
 * button between hidden spacers. The footer has Done, which closes the screen, between inactive
 * Back and Continue buttons. Toggles and resets write straight to the config values and relabel
 * their buttons.
 */
package buddy.client.gui;

import buddy.config.BuddyConfig;
import buddy.pack.BuddyPackGenerators;

import com.mojang.logging.LogUtils;

import java.io.IOException;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LayoutSettings;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

public class ConfigScreen extends Screen {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Kept as fields so each button's click handler, built in the same expression, can read the
     * finished button when clicked.
     */
    Button render_buddy_name_tags = null;
    Button redownload_skins = null;
    /**
     * Header band 20 pixels high and footer 40; init fills the header, contents and footer.
     */
    HeaderAndFooterLayout layout = new HeaderAndFooterLayout(this,20,40);

    public ConfigScreen() {
        super(Component.translatable("buddy_mod.config.title"));
    }

    @Override
    public void init() {
        LinearLayout linear = layout.addToHeader(new LinearLayout(0,0, LinearLayout.Orientation.VERTICAL));
        linear.addChild(new StringWidget(this.title,this.font), LayoutSettings.defaults().alignHorizontallyCenter());
        GridLayout grid = new GridLayout();
        grid.defaultCellSetting().paddingHorizontal(4).paddingBottom(4).alignHorizontallyCenter();
        // Three columns, so children fill each row left to right: toggle, label, reset.
        GridLayout.RowHelper rows = grid.createRowHelper(3);
        rows.addChild(render_buddy_name_tags = new Button.Builder(BuddyConfig.RENDER_BUDDY_NAMETAGS.get() ? CommonComponents.GUI_YES : CommonComponents.GUI_NO,button -> nextBooleanValue(BuddyConfig.RENDER_BUDDY_NAMETAGS,render_buddy_name_tags)).width(100).build());
        rows.addChild(new CenteredStringWidget(Component.translatable("buddy_mod.config.render_name_tags"),this.font));
        rows.addChild(new Button.Builder(Component.translatable("buddy_mod.config.reset"),button -> resetBooleanValue(BuddyConfig.RENDER_BUDDY_NAMETAGS,render_buddy_name_tags)).width(100).build());
        rows.addChild(redownload_skins = new Button.Builder(BuddyConfig.REDOWNLOAD_SKINS.get() ? CommonComponents.GUI_YES : CommonComponents.GUI_NO,button -> nextBooleanValue(BuddyConfig.REDOWNLOAD_SKINS,redownload_skins)).width(100).build());
        rows.addChild(new CenteredStringWidget(Component.translatable("buddy_mod.config.redownload_skins"),this.font));
        rows.addChild(new Button.Builder(Component.translatable("buddy_mod.config.reset"),button -> resetBooleanValue(BuddyConfig.REDOWNLOAD_SKINS,redownload_skins)).width(100).build());
        // Invisible and inactive, this spacer fills the first and third cells of the last row so
        // the clear-cache button sits in the middle column.
        Button empty = new Button.Builder(CommonComponents.EMPTY,button -> {}).width(100).build();
        empty.active = false;
        empty.visible = false;
        rows.addChild(empty);
        rows.addChild(new Button.Builder(Component.translatable("buddy_mod.config.clear_cache"),button -> {
            try {
                // Deletes the assets and data folders of both pack generators, each only if it
                // exists; an IOException from any deletion skips the ones after it and is only
                // logged.
                if(BuddyPackGenerators.BUDDY_DATA_PACK_GENERATOR.getPathManager().assetsPath().toFile().exists())
                    FileUtils.deleteDirectory(BuddyPackGenerators.BUDDY_DATA_PACK_GENERATOR.getPathManager().assetsPath().toFile());
                if(BuddyPackGenerators.BUDDY_DATA_PACK_GENERATOR.getPathManager().dataPath().toFile().exists())
                    FileUtils.deleteDirectory(BuddyPackGenerators.BUDDY_DATA_PACK_GENERATOR.getPathManager().dataPath().toFile());
                if(BuddyPackGenerators.BUDDY_RESOURCE_PACK_GENERATOR.getPathManager().assetsPath().toFile().exists())
                    FileUtils.deleteDirectory(BuddyPackGenerators.BUDDY_RESOURCE_PACK_GENERATOR.getPathManager().assetsPath().toFile());
                if(BuddyPackGenerators.BUDDY_RESOURCE_PACK_GENERATOR.getPathManager().dataPath().toFile().exists())
                    FileUtils.deleteDirectory(BuddyPackGenerators.BUDDY_RESOURCE_PACK_GENERATOR.getPathManager().dataPath().toFile());
            } catch (IOException e) {
                LOGGER.error("Failed to delete assets and or data directory");
                LOGGER.error("Exception:",e);
            }
        }).width(100).tooltip(Tooltip.create(Component.translatable("buddy_mod.config.clear_cache.tooltip"))).build());
        rows.addChild(empty);
        Button back = new Button.Builder(CommonComponents.GUI_BACK,button -> {}).width(100).build();
        Button done = new Button.Builder(CommonComponents.GUI_DONE,button -> this.onClose()).width(100).build();
        Button next = new Button.Builder(CommonComponents.GUI_CONTINUE,button -> {}).width(100).build();
        // Back and Continue are inactive, so Done is the only working footer button.
        back.active = false;
        next.active = false;
        GridLayout footerGrid = new GridLayout();
        footerGrid.defaultCellSetting().paddingHorizontal(20).paddingBottom(4).alignHorizontallyCenter();
        GridLayout.RowHelper footerRows = footerGrid.createRowHelper(3);
        footerRows.addChild(back);
        footerRows.addChild(done);
        footerRows.addChild(next);
        layout.addToContents(grid);
        layout.addToFooter(footerGrid);
        layout.visitWidgets(this::addRenderableWidget);
        // Arranges the layout once every widget is added; repositionElements only re-runs that
        // arrangement.
        this.repositionElements();
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void repositionElements() {
        this.layout.arrangeElements();
    }

    public void nextBooleanValue(ForgeConfigSpec.BooleanValue config,Button button){
        boolean value = config.get();
        // Flips the stored value, e.g. true becomes false, then labels the button with the new
        // value.
        if(value)value = false;
        else value = true;
        config.set(value);
        button.setMessage(value ? CommonComponents.GUI_YES : CommonComponents.GUI_NO);
    }

    public void resetBooleanValue(ForgeConfigSpec.BooleanValue config,Button button){
        // Relabels from config.get() after the reset, so the button shows the default that was
        // just written.
        config.set(config.getDefault());
        button.setMessage(config.get() ? CommonComponents.GUI_YES : CommonComponents.GUI_NO);
    }

    /**
     * Label widget drawn six pixels lower than laid out, which brings its text near the middle of
     * the 20-pixel-high buttons beside it; pushPose and popPose keep the shift from affecting
     * later drawing.
     */
    public static class CenteredStringWidget extends StringWidget{
        public CenteredStringWidget(Component string, Font font) {
            super(string, font);
        }

        @Override
        public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            guiGraphics.pose().pushPose();
            guiGraphics.pose().translate(0,6,0);
            super.renderWidget(guiGraphics, mouseX, mouseY, partialTick);
            guiGraphics.pose().popPose();
        }
    }
}
