package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for Fabric Loader: config/ under the game directory, or under the gameDir property. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        Path dir = Path.of(System.getProperty("gameDir", "."), "config");
        dir.toFile().mkdirs();
        return dir;
    }
}
