package net.minecraft.client.multiplayer;

import java.util.Map;
import java.util.UUID;

/** Stand-in for the client's server connection: the player list that the server sent. */
public record ClientPacketListener(Map<UUID, PlayerInfo> playerList) {
    public PlayerInfo getPlayerInfo(UUID id) {
        return playerList.get(id);
    }
}
