package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Stand-in for Cloth Config's builder and its screen: a button per row; typing goes to the last pressed. */
public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Screen parent;
    private Component title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name.getString(),
                key -> new ConfigCategory(new ArrayList<>(List.of(entryBuilder().startTextDescription(name)))));
    }

    public Screen build() {
        List<AbstractConfigListEntry<?>> rows = new ArrayList<>(List.of(entryBuilder().startTextDescription(title)));
        categories.values().forEach(category -> rows.addAll(category.rows()));
        return new Screen(title) {
            private AbstractConfigListEntry<?> focused = rows.get(0);

            @Override
            protected void init() {
                for (int row = 0; row < rows.size(); row++) {
                    AbstractConfigListEntry<?> entry = rows.get(row);
                    String label = entry.fieldName.getString() + entry.getValueText();
                    // Each row, the title and category names included, is a plain button here,
                    // unlike Cloth Config, whose entries are their own widgets such as toggle
                    // buttons and text fields.
                    addRenderableWidget(Button.builder(Component.literal(label), button -> {
                        focused = entry;
                        entry.press();
                        init(width, height);
                    }).bounds(20, 2 + row * 17, width - 40, 17).build());
                }
                addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> onClose())
                        .bounds(width / 2 - 104, height - 24, 100, 20).build());
                addRenderableWidget(Button.builder(Component.literal("Save"), button -> {
                    if (rows.stream().noneMatch(AbstractConfigListEntry::hasError)) {
                        rows.forEach(AbstractConfigListEntry::save);
                        savingRunnable.run();
                        onClose();
                    }
                }).bounds(width / 2 + 4, height - 24, 100, 20).build());
            }

            @Override
            public boolean charTyped(char typed) {
                focused.charTyped(typed);
                init(width, height);
                return true;
            }

            @Override
            public void onClose() {
                Minecraft.getInstance().setScreenAndShow(parent);
            }
        };
    }
}
