/*
 * Tests the mod's config screen in the test client by opening it through the config-screen factory
 * the loader has registered, then clicking its widgets by their index in the screen's children
 * list. Each click goes to the centre of a widget through the screen's own mouseClicked, and the
 * test checks the two boolean config values and the labels of widgets 1 and 4. The second test
 * copies the buddy_mod pack folder aside, clicks the widget that clears generated pack content,
 * and copies the folder back whatever the outcome. The config values and the open screen are
 * shared with other tests, so they are reset after each test.
 */
package buddy.gui;

import static org.junit.jupiter.api.Assertions.*;

import buddy.LoadedMod;
import buddy.config.BuddyConfig;
import buddy.pack.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.CommonComponents;
import net.minecraftforge.client.ConfigScreenHandler;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.*;

class ConfigScreenTest {
    private final Minecraft mc = LoadedMod.client();
    /**
     * Field initialisers run in order, so mc is set before open() uses it; under JUnit's default
     * per-method lifecycle every test gets a freshly opened screen and its own widget list.
     */
    private final List<AbstractWidget> widgets = open();

    @AfterEach
    void restore() {
        // Puts both options back to true, the values the defaults list below expects, so a failing
        // test cannot leak its toggles into later ones.
        BuddyConfig.RENDER_BUDDY_NAMETAGS.set(true);
        BuddyConfig.REDOWNLOAD_SKINS.set(true);
        mc.setScreen(null);
    }

    @Test
    void theConfigScreenTogglesResetsAndCloses() {
        GuiGraphics graphics = new GuiGraphics();
        mc.screen.render(graphics, 0, 0, 0);
        // -16777216 is 0xFF000000, opaque black; the fill has to cover exactly the screen's width
        // and height and be drawn once.
        assertEquals(1, graphics.drawn.stream().filter(line -> line.equals("fill 0 0 " + mc.screen.width + " " + mc.screen.height + " -16777216")).count());
        // The order matches state(): the two config values, then the labels of widgets 1 and 4.
        List<Object> defaults = List.of(true, true, CommonComponents.GUI_YES, CommonComponents.GUI_YES);
        // Widget 1 turns the first option off and widget 4 turns the second off, and each label
        // flips from Yes to No.
        click(1);
        click(4);
        assertEquals(List.of(false, false, CommonComponents.GUI_NO, CommonComponents.GUI_NO), state());
        // After this click the state is (false, true); widget 3 brings it back to the defaults.
        click(4);
        click(3);
        assertEquals(defaults, state());
        // Now the state is (true, false), and widget 6 brings it back to the defaults.
        click(4);
        click(6);
        assertEquals(defaults, state());
        click(11);
        assertNull(mc.screen);
    }

    @Test
    void clearCacheDeletesTheGeneratedAssetsAndDataOfBothPacks() throws Exception {
        // The pack folder is copied to a temp directory first because clearing deletes real
        // generated content that later tests read.
        File packs = LoadedMod.GAME_DIR.resolve("buddy_mod").toFile(), copy = Files.createTempDirectory("packs").toFile();
        FileUtils.copyDirectory(packs, copy);
        List<PackPathManager> paths = List.of(BuddyPackGenerators.BUDDY_DATA_PACK_GENERATOR.getPathManager(), BuddyPackGenerators.BUDDY_RESOURCE_PACK_GENERATOR.getPathManager());
        assertTrue(Files.exists(paths.get(1).assetsPath()));
        try {
            // Both subfolders are created for both packs, so the clear has data and assets to
            // delete in each of them.
            for (PackPathManager pack : paths) Files.createDirectories(pack.dataPath());
            Files.createDirectories(paths.get(0).assetsPath());
            click(8);
            for (PackPathManager pack : paths) {
                // Assets and data are gone, but pack.mcmeta has to survive so the pack stays
                // valid.
                assertFalse(Files.exists(pack.assetsPath()) || Files.exists(pack.dataPath()));
                assertTrue(Files.exists(pack.packPath().resolve("pack.mcmeta")));
            }
        } finally {
            FileUtils.copyDirectory(copy, packs);
        }
    }

    private List<AbstractWidget> open() {
        // orElseThrow fails the test if no config screen factory is registered; the parent screen
        // passed is null.
        mc.setScreen(LoadedMod.LOADER.context.getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class).orElseThrow().screenFunction().apply(mc, null));
        return mc.screen.children();
    }

    private List<Object> state() {
        return List.of(BuddyConfig.RENDER_BUDDY_NAMETAGS.get(), BuddyConfig.REDOWNLOAD_SKINS.get(), widgets.get(1).getMessage(), widgets.get(4).getMessage());
    }

    private void click(int widget) {
        AbstractWidget w = widgets.get(widget);
        // Integer division puts the click at the widget's centre, for example x + 100 / 2 for a
        // 100-wide button; button 0 is the left mouse button.
        mc.screen.mouseClicked(w.getX() + w.getWidth() / 2, w.getY() + w.getHeight() / 2, 0);
    }
}
