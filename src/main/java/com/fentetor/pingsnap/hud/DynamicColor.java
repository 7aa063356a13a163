package com.fentetor.pingsnap.hud;

import java.awt.Color;

/**
 * The ARGB mode's color: opaque, running through the hue circle once every CYCLE_MS.
 */
public class DynamicColor {

    private static final long CYCLE_MS = 4000;

    public static int current() {
        float hue = (System.currentTimeMillis() % CYCLE_MS) / (float) CYCLE_MS;
        return 0xFF000000 | Color.HSBtoRGB(hue, 1.0f, 1.0f);
    }
}
