package net.minecraft.client.multiplayer;

/** Stand-in for a player list entry: the latency in ms that the server reports. */
public record PlayerInfo(int latency) {
    public int getLatency() {
        return latency;
    }
}
