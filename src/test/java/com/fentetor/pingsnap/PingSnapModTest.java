/*
 * Drives the mod through the stub game: each test starts it in a temporary game directory, changes
 * settings or screens, and compares the lines that Main.drawFrame records. Clicks aim at where a
 * label was drawn, so the tests rely on the recorded "at x,y" format.
 */
package com.fentetor.pingsnap;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import com.fentetor.pingsnap.config.PingColor;
import com.fentetor.pingsnap.config.PingSnapConfig;
import com.fentetor.pingsnap.hud.PingSnapHudScreen;
import com.fentetor.pingsnap.integration.ModMenuIntegration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the mod as the game does, in a new game directory, joined at 42 ms. */
class PingSnapModTest {
    private final Minecraft minecraft = Minecraft.getInstance();
    private Path configFile;
    private PingSnapConfig config;

    @BeforeEach
    void startGame(@TempDir Path gameDir) throws Exception {
        // FabricLoader reads this property for its config folder, so each test saves into its own
        // temporary directory.
        System.setProperty("gameDir", gameDir.toString());
        configFile = gameDir.resolve("config/pingsnap.json");
        Main.loadMods();
        config = PingSnapConfig.getInstance();
        minecraft.join(42);
        minecraft.setScreenAndShow(null);
    }

    private void openSettings() {
        minecraft.setScreenAndShow(new ModMenuIntegration().getModConfigScreenFactory().create(null));
    }

    /** Presses the mouse button where text starting so is drawn and drags by dx, dy. */
    private void press(String text, int button, int dx, int dy) {
        String drawn = Main.drawFrame();
        // Finds the first quoted label starting with text and reads the point after its " at ":
        // from text "42 ms" at 30,10 scale 1.0 it takes 30 and 10.
        int at = drawn.indexOf(" at ", drawn.indexOf('"' + text)) + 4;
        String[] point = drawn.substring(at, drawn.indexOf(' ', at)).split(",");
        int x = Integer.parseInt(point[0]);
        int y = Integer.parseInt(point[1]);
        var screen = minecraft.screen;
        screen.mouseClicked(new MouseButtonEvent(x, y, button), false);
        screen.mouseDragged(new MouseButtonEvent(x + dx, y + dy, button), dx, dy);
        screen.mouseReleased(new MouseButtonEvent(x + dx, y + dy, button));
    }

    private void click(String text) {
        press(text, 0, 0, 0);
    }

    @Test
    void startLoadsTheSavedSettingsForTheHudElement() throws Exception {
        config.argbMode = false;
        config.posX = 30;
        PingSnapConfig.save();
        // Loading again reads the saved file; with ARGB mode off the text is white, at the saved x
        // of 30 and the default y of 10.
        Main.loadMods();
        assertEquals("text \"42 ms\" at 30,10 scale 1.0 FFFFFFFF", Main.drawFrame());
    }

    @Test
    void aMalformedSettingsFileLeavesTheDefaults() throws Exception {
        config.posX = 77;
        Files.writeString(configFile, "{\"posX\": ");
        PingSnapConfig.load();
        assertEquals(10, PingSnapConfig.getInstance().posX);
    }

    @Test
    void readoutFollowsTheSettingsAndIsHiddenWhenDisabledOrNotConnected() {
        config.argbMode = false;
        config.textColor = PingColor.RED;
        config.scale = 2;
        config.showMs = false;
        config.showBackground = true;
        // The expected 30 by 24 px box fits the stub font's 12 by 9 px for "42", doubled to 24 by
        // 18, with 3 px on each side; the box is recorded at scale 1.0 while the text is at 2.0.
        assertEquals("fill 7,7 to 37,31 scale 1.0 80000000\ntext \"42\" at 10,10 scale 2.0 FFFF5555", Main.drawFrame());
        config.enabled = false;
        assertEquals("", Main.drawFrame());
        config.enabled = true;
        minecraft.disconnect();
        assertEquals("", Main.drawFrame());
    }

    @Test
    void argbModeCyclesOpaqueColors() throws InterruptedException {
        String first = Main.drawFrame();
        // 100 ms moves the hue by 100/4000 of the circle, so the color changes; the pattern checks
        // that the alpha byte is FF.
        Thread.sleep(100);
        assertNotEquals(first, Main.drawFrame());
        assertTrue(first.matches(".* FF\\w{6}"), first);
    }

    @Test
    void settingsScreenSavesEditsButNotOnCancelOrWithABadScale() throws Exception {
        openSettings();
        click("Enabled");
        click("Cancel");
        openSettings();
        click("Enabled");
        click("Text Color");
        // Each pass presses Scale, which empties its text, types one character and tries Save: 5
        // and x are expected to be refused, leaving nothing saved, and 2 saves and closes the
        // screen.
        for (char scale : "5x2".toCharArray()) {
            assertTrue(config.enabled);
            assertFalse(Files.exists(configFile));
            click("Scale");
            minecraft.screen.charTyped(scale);
            click("Save");
        }
        assertNull(minecraft.screen);
        assertFalse(config.enabled);
        assertEquals(2, config.scale);
        assertEquals(PingColor.RED, config.textColor);
        assertTrue(Files.readString(configFile).contains("\"textColor\": \"RED\""));
    }

    @Test
    void everyTextShownIsTranslatedAndMoveHudOpensTheMoveScreen() {
        openSettings();
        String drawn = "";
        // Pressing Text Color once per constant draws each color's name, so the frames cover every
        // label; a leftover pingsnap. key would mean a missing translation, since getString falls
        // back to the key.
        for (PingColor color : PingColor.values()) {
            drawn += Main.drawFrame();
            click("Text Color");
        }
        click("Move HUD");
        assertInstanceOf(PingSnapHudScreen.class, minecraft.screen);
        drawn += Main.drawFrame();
        assertTrue(drawn.contains("Text Color: Black\""));
        assertFalse(drawn.contains("pingsnap."), drawn);
        click("Cancel");
        assertNull(minecraft.screen);
    }

    @Test
    void moveScreenCancelDropsTheDragAndSaveKeepsALeftDragFromInsideTheBox() throws Exception {
        minecraft.setScreenAndShow(new PingSnapHudScreen(null));
        // The first drag is dropped by Cancel; then a right-button drag and a left drag starting
        // on the coordinate label are expected to move nothing, and only the last left drag from
        // the readout moves it by 40,50 to 50,60.
        press("42 ms", 0, 40, 50);
        click("Cancel");
        minecraft.setScreenAndShow(new PingSnapHudScreen(null));
        press("42 ms", 1, 40, 50);
        press("X: 10, Y: 10", 0, 40, 50);
        press("42 ms", 0, 40, 50);
        assertTrue(Main.drawFrame().contains("readout\" at 165,15 scale 1.0 FFCCCCCC\ntext \"X: 50, Y: 60\" at 177,30 scale 1.0 FFAAAAAA"));
        click("Save");
        assertNull(minecraft.screen);
        assertTrue(Main.drawFrame().startsWith("text \"42 ms\" at 50,60 "));
        assertTrue(Files.readString(configFile).contains("\"posY\": 60"));
    }
}
