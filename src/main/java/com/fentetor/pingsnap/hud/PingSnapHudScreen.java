/*
 * Full-screen editor where the user drags a live preview of the ping readout to a new spot, then
 * saves it or cancels. The working position is copied from the shared config when the screen is
 * built and is written back only by Save, so Cancel leaves the config unchanged. Each frame and
 * each click rebuild the ping text and its scaled size the same way the HUD overlay does. This
 * keeps the preview, its outline and the clickable area the same size as the real readout as the
 * number of digits changes.
 */
package com.fentetor.pingsnap.hud;

import com.fentetor.pingsnap.config.PingSnapConfig;
import com.fentetor.pingsnap.network.PingTracker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class PingSnapHudScreen extends Screen {

    /**
     * Screen shown again on both Save and Cancel.
     */
    private final Screen parent;
    /**
     * Set by a left press inside the preview box and cleared by any left release.
     */
    private boolean dragging = false;
    /**
     * Cursor position relative to the preview's top-left corner at grab time, so the preview keeps
     * its grip point instead of jumping its corner to the cursor.
     */
    private int dragOffsetX;
    private int dragOffsetY;
    /**
     * Working position; the config is untouched until saveAndClose copies it back.
     */
    private int previewX;
    private int previewY;

    /**
     * Half-transparent black in ARGB, the same value the overlay uses.
     */
    private static final int BACKGROUND_COLOR = 0x80000000;
    private static final int PREVIEW_PADDING = 3;

    private static final int BUTTON_WIDTH = 100;
    private static final int BUTTON_HEIGHT = 20;
    private static final int BUTTON_SPACING = 8;

    public PingSnapHudScreen(Screen parent) {
        super(Component.translatable("pingsnap.hud.move.title"));
        this.parent = parent;

        PingSnapConfig config = PingSnapConfig.getInstance();
        this.previewX = config.posX;
        this.previewY = config.posY;
    }

    @Override
    protected void init() {
        super.init();

        int centerX = this.width / 2;
        int buttonY = this.height - 30;

        this.addRenderableWidget(
                Button.builder(Component.translatable("pingsnap.hud.move.save"), btn -> saveAndClose())
                        .bounds(centerX - BUTTON_WIDTH - BUTTON_SPACING / 2, buttonY, BUTTON_WIDTH, BUTTON_HEIGHT)
                        .build());

        this.addRenderableWidget(
                Button.builder(Component.translatable("pingsnap.hud.move.cancel"), btn -> onClose())
                        .bounds(centerX + BUTTON_SPACING / 2, buttonY, BUTTON_WIDTH, BUTTON_HEIGHT)
                        .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);

        PingSnapConfig config = PingSnapConfig.getInstance();
        Minecraft client = Minecraft.getInstance();
        Font font = client.font;

        int ping = PingTracker.getCurrentPing();
        String pingText = String.valueOf(ping);
        if (config.showMs) {
            pingText += " ms";
        }

        int textWidth = font.width(pingText);
        int textHeight = font.lineHeight;

        float scale = config.scale;
        // Sizes are truncated to whole pixels; a 25-pixel-wide text at scale 1.5 gives 37.
        int scaledWidth = (int) (textWidth * scale);
        int scaledHeight = (int) (textHeight * scale);

        if (config.showBackground) {
            graphics.fill(previewX - PREVIEW_PADDING,
                    previewY - PREVIEW_PADDING,
                    previewX + scaledWidth + PREVIEW_PADDING,
                    previewY + scaledHeight + PREVIEW_PADDING,
                    BACKGROUND_COLOR);
        }

        // The push/pop pair confines the translate and scale to the text, so the outline and
        // labels below are drawn in plain screen coordinates.
        graphics.pose().pushMatrix();
        graphics.pose().translate(previewX, previewY);
        graphics.pose().scale(scale, scale);

        // Dynamic mode takes DynamicColor.current(); otherwise ORing in 0xFF000000 makes the fixed
        // RGB colour fully opaque.
        int color = config.argbMode
                ? DynamicColor.current()
                : (0xFF000000 | config.textColor.rgb);

        graphics.text(font, pingText, 0, 0, color, true);

        graphics.pose().popMatrix();

        // Outline around the draggable preview
        int borderColor = 0x80FFFF00;
        // The outline sits 2 pixels outside the text, inside the 3-pixel background padding.
        graphics.horizontalLine(previewX - 2, previewX + scaledWidth + 1, previewY - 2, borderColor);
        graphics.horizontalLine(previewX - 2, previewX + scaledWidth + 1, previewY + scaledHeight + 1, borderColor);
        graphics.verticalLine(previewX - 2, previewY - 2, previewY + scaledHeight + 1, borderColor);
        graphics.verticalLine(previewX + scaledWidth + 1, previewY - 2, previewY + scaledHeight + 1, borderColor);

        graphics.centeredText(font, Component.translatable("pingsnap.hud.move.instructions"), this.width / 2, 15, 0xFFCCCCCC);

        // Shows the live working position while dragging, not the saved one.
        graphics.centeredText(font,
                Component.translatable("pingsnap.hud.move.coords", previewX, previewY),
                this.width / 2, 30, 0xFFAAAAAA);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubled) {
        double mouseX = event.x();
        double mouseY = event.y();
        // Only the left button (0) can start a drag.
        if (event.button() == 0) {
            PingSnapConfig config = PingSnapConfig.getInstance();
            Minecraft client = Minecraft.getInstance();
            Font font = client.font;

            int ping = PingTracker.getCurrentPing();
            String pingText = String.valueOf(ping);
            if (config.showMs) {
                pingText += " ms";
            }

            int scaledWidth = (int) (font.width(pingText) * config.scale);
            int scaledHeight = (int) (font.lineHeight * config.scale);

            // Inclusive bounds, matching the background rectangle, including its 3-pixel padding.
            if (mouseX >= previewX - PREVIEW_PADDING && mouseX <= previewX + scaledWidth + PREVIEW_PADDING &&
                    mouseY >= previewY - PREVIEW_PADDING && mouseY <= previewY + scaledHeight + PREVIEW_PADDING) {
                dragging = true;
                // Preview at (50,40) clicked at (60,45) stores offset (10,5); dragging to (100,80)
                // then puts the preview at (90,75).
                dragOffsetX = (int) mouseX - previewX;
                dragOffsetY = (int) mouseY - previewY;
                return true;
            }
        }

        // Clicks outside the preview fall through so the Save and Cancel buttons still respond.
        return super.mouseClicked(event, doubled);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double offsetX, double offsetY) {
        if (dragging) {
            // The position is not limited to the screen, so any value reached here can be saved.
            previewX = (int) event.x() - dragOffsetX;
            previewY = (int) event.y() - dragOffsetY;
            return true;
        }
        return super.mouseDragged(event, offsetX, offsetY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Any left release ends the drag and consumes the event, whether or not a drag was active.
        if (event.button() == 0) {
            dragging = false;
            return true;
        }
        return super.mouseReleased(event);
    }

    private void saveAndClose() {
        PingSnapConfig config = PingSnapConfig.getInstance();
        // Only the position is written; other settings keep their current values before the save.
        config.posX = previewX;
        config.posY = previewY;
        PingSnapConfig.save();
        onClose();
    }

    @Override
    public void onClose() {
        // Returns to the stored parent screen.
        Minecraft.getInstance().setScreenAndShow(parent);
    }

    @Override
    public boolean isPauseScreen() {
        // The game is not paused while this editor is open.
        return false;
    }
}
