/*
 * Builds the Cloth Config settings screen in three categories: general, style and position. Each
 * entry starts from the current value in the shared config instance and has a save consumer that
 * writes the edited value back into that instance. The builder's saving runnable then persists the
 * config. The position category only shows the coordinates and a button that opens the drag
 * editor; the coordinates themselves are changed there, not here.
 */
package com.fentetor.pingsnap.integration;

import com.fentetor.pingsnap.config.PingColor;
import com.fentetor.pingsnap.config.PingSnapConfig;
import com.fentetor.pingsnap.hud.PingSnapHudScreen;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigFactory {

    /**
     * Static factory only; no instances.
     */
    private ClothConfigFactory() {
    }

    public static Screen create(Screen parent) {
        PingSnapConfig config = PingSnapConfig.getInstance();

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("pingsnap.config.title"))
                .setSavingRunnable(PingSnapConfig::save);

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        ConfigCategory general = builder.getOrCreateCategory(
                Component.translatable("pingsnap.config.category.general"));

        general.addEntry(entryBuilder
                .startBooleanToggle(Component.translatable("pingsnap.config.enabled"), config.enabled)
                .setDefaultValue(true)
                .setTooltip(Component.translatable("pingsnap.config.enabled.tooltip"))
                .setSaveConsumer(val -> config.enabled = val)
                .build());

        general.addEntry(entryBuilder
                .startBooleanToggle(Component.translatable("pingsnap.config.show_ms"), config.showMs)
                .setDefaultValue(true)
                .setTooltip(Component.translatable("pingsnap.config.show_ms.tooltip"))
                .setSaveConsumer(val -> config.showMs = val)
                .build());

        ConfigCategory style = builder.getOrCreateCategory(
                Component.translatable("pingsnap.config.category.style"));

        style.addEntry(entryBuilder
                .startBooleanToggle(Component.translatable("pingsnap.config.argb_mode"), config.argbMode)
                .setDefaultValue(true)
                .setTooltip(Component.translatable("pingsnap.config.argb_mode.tooltip"))
                .setSaveConsumer(val -> config.argbMode = val)
                .build());

        style.addEntry(entryBuilder
                .startEnumSelector(Component.translatable("pingsnap.config.text_color"),
                        PingColor.class, config.textColor)
                .setDefaultValue(PingColor.WHITE)
                .setEnumNameProvider(value -> Component.translatable("pingsnap.config.color." + value.name().toLowerCase()))
                .setTooltip(Component.translatable("pingsnap.config.text_color.tooltip"))
                .setSaveConsumer(val -> config.textColor = val)
                .build());

        style.addEntry(entryBuilder
                .startBooleanToggle(Component.translatable("pingsnap.config.show_background"), config.showBackground)
                .setDefaultValue(false)
                .setTooltip(Component.translatable("pingsnap.config.show_background.tooltip"))
                .setSaveConsumer(val -> config.showBackground = val)
                .build());

        style.addEntry(entryBuilder
                .startFloatField(Component.translatable("pingsnap.config.scale"), config.scale)
                .setDefaultValue(1.0f)
                .setMin(0.5f)
                .setMax(3.0f)
                .setTooltip(Component.translatable("pingsnap.config.scale.tooltip"))
                .setSaveConsumer(val -> config.scale = val)
                .build());

        ConfigCategory position = builder.getOrCreateCategory(
                Component.translatable("pingsnap.config.category.position"));

        position.addEntry(entryBuilder
                .startTextDescription(Component.literal(
                        "X: " + config.posX + "  Y: " + config.posY))
                .build());

        position.addEntry(new ButtonEntry(
                Component.translatable("pingsnap.config.move_hud"),
                () -> Minecraft.getInstance().setScreenAndShow(new PingSnapHudScreen(parent)))
                .setTooltip(Component.translatable("pingsnap.config.move_hud.tooltip")));

        return builder.build();
    }
}
