package net.minecraft.client.player;

import java.util.UUID;

/** Stand-in for the local player. */
public record LocalPlayer(UUID id) {
    public UUID getUUID() {
        return id;
    }
}
