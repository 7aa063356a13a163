package me.shedaniel.clothconfig2.api;

import java.util.List;

/** Stand-in for a Cloth Config category: its name's row over its entries. */
public record ConfigCategory(List<AbstractConfigListEntry<?>> rows) {
    public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
        rows.add(entry);
        return this;
    }
}
