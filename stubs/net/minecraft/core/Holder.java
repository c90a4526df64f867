// Stand-in for Minecraft's Holder: a value, either direct with its own components or a registry
// reference with its key.
package net.minecraft.core;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    DataComponentMap components();

    static <T> Holder<T> direct(T value, DataComponentMap components) {
        return new Direct<>(value, components);
    }

    record Direct<T>(T value, DataComponentMap components) implements Holder<T> {
    }

    record Reference<T>(ResourceKey<T> key, T value, DataComponentMap components) implements Holder<T> {
    }
}
