package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

/** Stand-in for Cloth Config's list entry: a row of the settings screen, its name and value. */
public abstract class AbstractConfigListEntry<T> {
    final Component fieldName;
    protected Component tooltip;

    protected AbstractConfigListEntry(Component fieldName) {
        this.fieldName = fieldName;
    }

    public String getValueText() {
        return "";
    }

    public void press() {
    }

    public void save() {
    }

    public void charTyped(char typed) {
    }

    public boolean hasError() {
        return false;
    }
}
