package net.minecraft.client.gui;

/** Stand-in for the game's font: 6 px a character. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
