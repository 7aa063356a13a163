/*
 * Text colours offered in the settings, each holding a 24-bit RGB value with no alpha byte.
 */
package com.fentetor.pingsnap.config;

public enum PingColor {
    WHITE(0xFFFFFF),
    RED(0xFF5555),
    GREEN(0x55FF55),
    BLUE(0x5555FF),
    YELLOW(0xFFFF55),
    AQUA(0x55FFFF),
    PURPLE(0xAA00AA),
    ORANGE(0xFFAA00),
    GRAY(0xAAAAAA),
    BLACK(0x000000);

    public final int rgb;

    PingColor(int rgb) {
        this.rgb = rgb;
    }
}
