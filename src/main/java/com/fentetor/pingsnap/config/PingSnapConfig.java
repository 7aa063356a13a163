/*
 * Holds the mod's settings as one shared object; load replaces it from the JSON file in the config
 * folder and save writes it back with Gson. An object taken from getInstance before load is not
 * the one load leaves behind.
 */
package com.fentetor.pingsnap.config;

import com.fentetor.pingsnap.PingSnapMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

/**
 * Settings kept in config/pingsnap.json. The HUD reads the shared instance on every frame.
 */
public class PingSnapConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static PingSnapConfig instance = new PingSnapConfig();

    public boolean enabled = true;
    public boolean showMs = true;
    public boolean argbMode = true;
    public PingColor textColor = PingColor.WHITE;
    public boolean showBackground = false;
    public float scale = 1.0f;
    public int posX = 10;
    public int posY = 10;

    public static PingSnapConfig getInstance() {
        return instance;
    }

    // Without a readable file, the defaults stand.
    public static void load() {
        Path file = getFile();
        // Starting from fresh defaults means a failed read also drops edits made in memory: a posX
        // of 77 with a broken file comes back as 10.
        instance = new PingSnapConfig();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                // Gson gives null for an empty file, and the defaults stand then; keys missing
                // from the file keep the field initializers, since Gson builds the object with its
                // no-argument constructor.
                instance = Objects.requireNonNullElse(GSON.fromJson(reader, PingSnapConfig.class), instance);
            } catch (IOException | JsonParseException e) {
                PingSnapMod.LOGGER.warn("Could not read {}, using the defaults", file, e);
            }
        }
    }

    public static void save() {
        Path file = getFile();
        try {
            Files.writeString(file, GSON.toJson(instance));
        } catch (IOException e) {
            PingSnapMod.LOGGER.warn("Could not save {}", file, e);
        }
    }

    private static Path getFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("pingsnap.json");
    }
}
