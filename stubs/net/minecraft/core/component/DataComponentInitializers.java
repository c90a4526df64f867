// Stand-in for Minecraft's DataComponentInitializers: hands out the default components of each
// registry's entries, here those of the item registry.
package net.minecraft.core.component;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class DataComponentInitializers {
    public List<PendingComponents<?>> build(RegistryAccess registries) {
        return List.of(new PendingComponents<>(Registries.ITEM, BuiltInRegistries.ITEM));
    }

    public record PendingComponents<T>(ResourceKey<Registry<T>> key, Registry<T> registry) {
        public void forEach(BiConsumer<Holder.Reference<T>, DataComponentMap> action) {
            for (Identifier id : registry.keySet()) {
                T value = registry.getValue(id);
                DataComponentMap components = value instanceof Item item ? item.components() : DataComponentMap.EMPTY;
                action.accept(new Holder.Reference<>(new ResourceKey<>(id), value, components), components);
            }
        }
    }
}
