package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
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

/** Stand-in for the game's launcher with Fabric Loader: prints a HUD frame, then each settings screen. */
public final class Main {
    private record Mod(String id, Map<String, List<String>> entrypoints) { }

    public static void main(String[] args) throws Exception {
        List<ModMenuApi> modMenus = loadMods();
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.join(Integer.parseInt(args[0]));
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        HudElementRegistry.extractRenderState(graphics, new DeltaTracker() { });
        System.out.println("HUD frame:\n" + String.join("\n", graphics.drawn()));
        for (ModMenuApi modMenu : modMenus) {
            minecraft.setScreenAndShow(modMenu.getModConfigScreenFactory().create(null));
            graphics = new GuiGraphicsExtractor();
            minecraft.screen.extractRenderState(graphics, 0, 0, 0);
            System.out.println("Settings screen:\n" + String.join("\n", graphics.drawn()));
        }
    }

    /** Loads each mod's language, starts its client entrypoints and returns its modmenu ones. */
    @SuppressWarnings("unchecked")
    public static List<ModMenuApi> loadMods() throws Exception {
        List<ModMenuApi> modMenus = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            Mod mod = read(url, Mod.class);
            Component.LANGUAGE.putAll(read(Main.class.getResource("/assets/" + mod.id() + "/lang/en_us.json"), Map.class));
            for (String name : mod.entrypoints().get("client")) {
                ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
            for (String name : mod.entrypoints().get("modmenu")) {
                modMenus.add((ModMenuApi) Class.forName(name).getDeclaredConstructor().newInstance());
            }
        }
        return modMenus;
    }

    private static <T> T read(URL url, Class<T> type) throws Exception {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }
}
