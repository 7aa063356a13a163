package com.fentetor.pingsnap.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;

/**
 * Reads the ping from the player list that the server sends.
 */
public class PingTracker {

    /**
     * The local player's latency in ms, or 0 without a connection, player or entry.
     */
    public static int getCurrentPing() {
        Minecraft client = Minecraft.getInstance();
        if (client.getConnection() == null || client.player == null) {
            return 0;
        }

        PlayerInfo info = client.getConnection().getPlayerInfo(client.player.getUUID());
        return info == null ? 0 : info.getLatency();
    }
}
