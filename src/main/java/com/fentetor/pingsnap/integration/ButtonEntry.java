package com.fentetor.pingsnap.integration;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

/**
 * Config list entry shown as a button with the label; a press runs the action. It holds no value.
 */
public class ButtonEntry extends AbstractConfigListEntry<Object> {

    private final Runnable action;

    public ButtonEntry(Component label, Runnable action) {
        super(label);
        this.action = action;
    }

    public ButtonEntry setTooltip(Component tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    @Override
    public void press() {
        action.run();
    }
}
