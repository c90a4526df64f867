// Stand-in for Minecraft's OptionInstance: an option with a caption, a tooltip, a value shown through
// its caption and set through a slider over its value set.
package net.minecraft.client;

import java.util.function.Consumer;
import java.util.function.DoubleFunction;
import java.util.function.ToDoubleFunction;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public final class OptionInstance<T> {
    private final Component caption;
    private final TooltipSupplier<T> tooltip;
    private final CaptionBasedToString<T> toString;
    private final ValueSet<T> values;
    private final Consumer<T> onValueUpdate;
    private T value;

    public OptionInstance(String captionKey, TooltipSupplier<T> tooltip, CaptionBasedToString<T> toString,
            ValueSet<T> values, T initialValue, Consumer<T> onValueUpdate) {
        this.caption = Component.translatable(captionKey);
        this.tooltip = tooltip;
        this.toString = toString;
        this.values = values;
        this.value = initialValue;
        this.onValueUpdate = onValueUpdate;
    }

    public static <T> TooltipSupplier<T> cachedConstantTooltip(Component message) {
        Tooltip tooltip = Tooltip.create(message);
        return value -> tooltip;
    }

    public T get() {
        return value;
    }

    /**
     * Stores the value unchecked and calls onValueUpdate on every call, even when the value is
     * unchanged; Minecraft's OptionInstance first validates the value against its value set and
     * calls onValueUpdate only when the value actually changes.
     */
    public void set(T value) {
        this.value = value;
        onValueUpdate.accept(value);
    }

    public AbstractWidget createButton(int width) {
        return new AbstractSliderButton(0, 0, width, 20, CommonComponents.EMPTY, values.toSliderValue(value)) {
            {
                updateMessage();
            }

            @Override
            protected void updateMessage() {
                setMessage(toString.toString(caption, get()));
                setTooltip(tooltip.apply(get()));
            }

            @Override
            protected void applyValue() {
                set(values.fromSliderValue(this.value));
            }
        };
    }

    public interface TooltipSupplier<T> {
        Tooltip apply(T value);
    }

    public interface CaptionBasedToString<T> {
        Component toString(Component caption, T value);
    }

    /** Maps the values to the slider's 0 to 1 and back. */
    public interface ValueSet<T> {
        double toSliderValue(T value);

        T fromSliderValue(double sliderValue);
    }

    public enum UnitDouble implements ValueSet<Double> {
        INSTANCE;

        @Override
        public double toSliderValue(Double value) {
            return value;
        }

        @Override
        public Double fromSliderValue(double sliderValue) {
            return sliderValue;
        }

        public <R> ValueSet<R> xmap(DoubleFunction<R> to, ToDoubleFunction<R> from) {
            return new ValueSet<>() {
                @Override
                public double toSliderValue(R value) {
                    return from.applyAsDouble(value);
                }

                @Override
                public R fromSliderValue(double sliderValue) {
                    return to.apply(sliderValue);
                }
            };
        }
    }

    public record IntRange(int minInclusive, int maxInclusive) implements ValueSet<Integer> {
        @Override
        public double toSliderValue(Integer value) {
            return (value - minInclusive) / (double) (maxInclusive - minInclusive);
        }

        @Override
        public Integer fromSliderValue(double sliderValue) {
            return minInclusive + (int) Math.round(sliderValue * (maxInclusive - minInclusive));
        }
    }
}
