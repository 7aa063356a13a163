package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's screen: a size and the buttons that init() adds. */
public abstract class Screen {
    public int width;
    public int height;
    private final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) {
    }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    protected void addRenderableWidget(Button widget) {
        widgets.add(widget);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        widgets.forEach(widget -> widget.extractRenderState(graphics));
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubled) {
        return event.button() == 0 && List.copyOf(widgets).stream().anyMatch(widget -> widget.mouseClicked(event.x(), event.y()));
    }

    /**
     * Drags, releases and typed characters reach no widget in this stub, unlike the game's screen,
     * which passes them to its focused child.
     */
    public boolean mouseDragged(MouseButtonEvent event, double offsetX, double offsetY) {
        return false;
    }

    public boolean mouseReleased(MouseButtonEvent event) {
        return false;
    }

    public boolean charTyped(char typed) {
        return false;
    }

    public void onClose() {
        Minecraft.getInstance().setScreenAndShow(null);
    }

    public boolean isPauseScreen() {
        return true;
    }
}
