package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Stand-in for a Cloth Config category: its name's row over its entries. */
public class ConfigCategory {
    final List<AbstractConfigListEntry<?>> rows = new ArrayList<>();

    ConfigCategory(Component name) {
        rows.add(new ConfigEntryBuilder().startTextDescription(name));
    }

    public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
        rows.add(entry);
        return this;
    }
}
