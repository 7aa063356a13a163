/*
 * Client entry point that logs a startup message, loads the saved settings and then adds the ping
 * overlay as the last HUD element. Settings are loaded before the overlay is registered, so the
 * overlay's first frame reads values that were already loaded.
 */
package com.fentetor.pingsnap;

import com.fentetor.pingsnap.config.PingSnapConfig;
import com.fentetor.pingsnap.hud.PingSnapOverlay;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PingSnapMod implements ClientModInitializer {
    public static final String MOD_ID = "pingsnap";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static final Identifier HUD_ELEMENT_ID = Identifier.fromNamespaceAndPath(MOD_ID, "ping");

    @Override
    public void onInitializeClient() {
        LOGGER.info("PingSnap initialized!");

        PingSnapConfig.load();

        HudElementRegistry.addLast(HUD_ELEMENT_ID, new PingSnapOverlay());
    }
}
