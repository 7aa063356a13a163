package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's launcher with Fabric Loader's part: starts the mod and prints frames. */
public final class Main {
    private record Mod(String id, Map<String, List<String>> entrypoints) { }

    public static void main(String[] args) throws Exception {
        List<ModMenuApi> modMenus = loadMods();
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.join(Integer.parseInt(args[0]));
        System.out.println("HUD frame:\n" + drawFrame());
        for (ModMenuApi modMenu : modMenus) {
            minecraft.setScreenAndShow(modMenu.getModConfigScreenFactory().create(null));
            System.out.println("With the settings screen:\n" + drawFrame());
        }
    }

    /** Draws a frame as the game does: the HUD, then the screen if one is shown. */
    public static String drawFrame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        HudElementRegistry.extractRenderState(graphics, new DeltaTracker() { });
        if (Minecraft.getInstance().screen != null) {
            Minecraft.getInstance().screen.extractRenderState(graphics, 0, 0, 0);
        }
        return String.join("\n", graphics.drawn());
    }

    /** Loads the mod's language, starts its client entrypoints and returns its modmenu ones. */
    @SuppressWarnings("unchecked")
    public static List<ModMenuApi> loadMods() throws Exception {
        List<ModMenuApi> modMenus = new ArrayList<>();
        // Only the first fabric.mod.json on the class path is read and each entrypoint must be a
        // plain class name, unlike Fabric Loader, which reads every mod found and also accepts
        // entrypoint objects with an adapter.
        Mod mod = read(Main.class.getResource("/fabric.mod.json"), Mod.class);
        Component.LANGUAGE.putAll(read(Main.class.getResource("/assets/" + mod.id() + "/lang/en_us.json"), Map.class));
        for (String name : mod.entrypoints().get("client")) {
            ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        for (String name : mod.entrypoints().get("modmenu")) {
            modMenus.add((ModMenuApi) Class.forName(name).getDeclaredConstructor().newInstance());
        }
        return modMenus;
    }

    private static <T> T read(URL url, Class<T> type) throws Exception {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }
}
