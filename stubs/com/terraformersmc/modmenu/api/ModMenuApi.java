package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's entrypoint, which gives a mod's settings screen. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
