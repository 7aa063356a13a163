package net.minecraft.client;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for the game client: its font, the local player, the connection and the screen. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public LocalPlayer player;
    public Screen screen;
    private ClientPacketListener connection;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    /** Joins a stand-in server that reports this latency for the local player. */
    public void join(int latencyMs) {
        player = new LocalPlayer(UUID.randomUUID());
        connection = new ClientPacketListener(Map.of(player.getUUID(), new PlayerInfo(latencyMs)));
    }

    public void disconnect() {
        player = null;
        connection = null;
    }

    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(427, 240);
        }
    }
}
