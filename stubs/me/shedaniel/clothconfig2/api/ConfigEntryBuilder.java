package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Component;

/** Stand-in for Cloth Config's entry builder. */
public class ConfigEntryBuilder {
    public Field<Boolean> startBooleanToggle(Component fieldName, boolean value) {
        return new Field<>(fieldName, value, on -> !on);
    }

    public <E extends Enum<E>> Field<E> startEnumSelector(Component fieldName, Class<E> type, E value) {
        E[] constants = type.getEnumConstants();
        return new Field<>(fieldName, value, current -> constants[(current.ordinal() + 1) % constants.length]);
    }

    public Field<Float> startFloatField(Component fieldName, float value) {
        Field<Float> field = new Field<>(fieldName, value, null);
        field.text = String.valueOf(value);
        return field;
    }

    public Field<Component> startTextDescription(Component text) {
        return new Field<>(text, null, null);
    }

    /** A builder and its entry; a press steps its value or starts new text. */
    public static class Field<T> extends AbstractConfigListEntry<T> {
        private final UnaryOperator<T> step;
        private T value;
        private Function<T, Component> nameProvider = value -> Component.literal(String.valueOf(value));
        private Consumer<T> saveConsumer = value -> { };
        private float min = -Float.MAX_VALUE;
        private float max = Float.MAX_VALUE;
        private String text;

        private Field(Component fieldName, T value, UnaryOperator<T> step) {
            super(fieldName);
            this.value = value;
            this.step = step;
        }

        /**
         * The default value is ignored in this stub, unlike Cloth Config, which keeps it for the
         * entry's reset button.
         */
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
            this.min = min;
            return this;
        }

        public Field<T> setMax(float max) {
            this.max = max;
            return this;
        }

        public Field<T> build() {
            return this;
        }

        @Override
        public String getValueText() {
            return text != null ? ": " + text : value != null ? ": " + nameProvider.apply(value).getString() : "";
        }

        @Override
        public void press() {
            if (step != null) {
                value = step.apply(value);
            } else if (text != null) {
                // Pressing a float field empties its text here, so typed digits replace the old
                // value; in Cloth Config the field is a text box edited in place.
                text = "";
            }
        }

        @Override
        public void charTyped(char typed) {
            if (text != null) {
                text += typed;
            }
        }

        @Override
        public boolean hasError() {
            try {
                return text != null && (Float.parseFloat(text) < min || Float.parseFloat(text) > max);
            } catch (NumberFormatException e) {
                return true;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void save() {
            saveConsumer.accept(text != null ? (T) Float.valueOf(text) : value);
        }
    }
}
