/*
 * HUD element that draws the current ping each frame at the configured position, scale and colour,
 * with an optional translucent background box. It draws nothing when the readout is disabled or
 * when there is no server connection. The sizing and drawing steps match the drag editor's
 * preview, so the position saved there lands in the same place here.
 */
package com.fentetor.pingsnap.hud;

import com.fentetor.pingsnap.config.PingSnapConfig;
import com.fentetor.pingsnap.network.PingTracker;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public class PingSnapOverlay implements HudElement {

    private static final int BACKGROUND_COLOR = 0x80000000;

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        PingSnapConfig config = PingSnapConfig.getInstance();

        if (!config.enabled) {
            return;
        }

        Minecraft client = Minecraft.getInstance();

        // No connection means no server to measure, so nothing is drawn.
        if (client == null || client.getConnection() == null) {
            return;
        }

        int ping = PingTracker.getCurrentPing();
        String pingText = String.valueOf(ping);

        if (config.showMs) {
            pingText += " ms";
        }

        Font font = client.font;
        int textWidth = font.width(pingText);
        int textHeight = font.lineHeight;

        float scale = config.scale;
        int scaledWidth = (int) (textWidth * scale);
        int scaledHeight = (int) (textHeight * scale);

        int x = config.posX;
        int y = config.posY;

        if (config.showBackground) {
            // Same 3-pixel padding as the editor's preview, so the two boxes match.
            int padding = 3;
            graphics.fill(x - padding, y - padding,
                    x + scaledWidth + padding, y + scaledHeight + padding,
                    BACKGROUND_COLOR);
        }

        // Scaling happens around the translated origin, so the text's top-left stays at (x, y) for
        // any scale; popping keeps the transform from leaking into later HUD elements.
        graphics.pose().pushMatrix();

        graphics.pose().translate(x, y);
        graphics.pose().scale(scale, scale);

        // Same colour rule as the editor: dynamic colour, or the fixed RGB made opaque.
        int color = config.argbMode
                ? DynamicColor.current()
                : (0xFF000000 | config.textColor.rgb);

        graphics.text(font, pingText, 0, 0, color, true);

        graphics.pose().popMatrix();
    }
}
