package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's text: a literal, or a key shown through the loaded language. */
public record Component(String text, Object[] args) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public String getString() {
        return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text), args);
    }
}
