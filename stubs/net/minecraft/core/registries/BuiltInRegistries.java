// Stand-in for Minecraft's BuiltInRegistries: the sound event and item registries, and the item
// components that the game hands out per registry.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentInitializers;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(null);
    public static final Registry<Item> ITEM = new Registry<>(Identifier.withDefaultNamespace("air"));
    public static final DataComponentInitializers DATA_COMPONENT_INITIALIZERS = new DataComponentInitializers();
}
