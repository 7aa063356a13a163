package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Component;

/** Stand-in for Cloth Config's entry builder; its float field takes no typed text. */
public class ConfigEntryBuilder {
    public Field<Boolean> startBooleanToggle(Component fieldName, boolean value) {
        return new Field<>(fieldName, value, on -> !on);
    }

    public <E extends Enum<E>> Field<E> startEnumSelector(Component fieldName, Class<E> type, E value) {
        E[] constants = type.getEnumConstants();
        return new Field<>(fieldName, value, current -> constants[(current.ordinal() + 1) % constants.length]);
    }

    public Field<Float> startFloatField(Component fieldName, float value) {
        return new Field<>(fieldName, value, null);
    }

    public Field<Component> startTextDescription(Component text) {
        return new Field<>(text, null, null);
    }

    /** A builder that build() returns as its entry; a press steps its value. */
    public static class Field<T> extends AbstractConfigListEntry<T> {
        private final UnaryOperator<T> step;
        private T value;
        private Function<T, Component> nameProvider = value -> Component.literal(String.valueOf(value));
        private Consumer<T> saveConsumer = value -> { };

        private Field(Component fieldName, T value, UnaryOperator<T> step) {
            super(fieldName);
            this.value = value;
            this.step = step;
        }

        public Field<T> setDefaultValue(T defaultValue) {
            return this;
        }

        public Field<T> setTooltip(Component tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public Field<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public Field<T> setEnumNameProvider(Function<T, Component> nameProvider) {
            this.nameProvider = nameProvider;
            return this;
        }

        public Field<T> setMin(float min) {
            return this;
        }

        public Field<T> setMax(float max) {
            return this;
        }

        public Field<T> build() {
            return this;
        }

        @Override
        public String getValueText() {
            return value != null ? ": " + nameProvider.apply(value).getString() : "";
        }

        @Override
        public void press() {
            if (step != null) {
                value = step.apply(value);
            }
        }

        @Override
        public void save() {
            saveConsumer.accept(value);
        }
    }
}
