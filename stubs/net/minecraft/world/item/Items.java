// Stand-in for Minecraft's Items: registers air and a handful of vanilla items, the foods with
// their consumable component.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item AIR = register("air", DataComponentMap.EMPTY);

    static {
        DataComponentMap food = DataComponentMap.builder().set(DataComponents.CONSUMABLE, 1.6f).build();
        // Registers only these sixteen foods, plus air and a stick, with the consumable component
        // alone, whereas the game registers every item and gives each a name and model component
        // too.
        for (String path : List.of("apple", "baked_potato", "cooked_beef", "cooked_chicken", "cooked_cod",
                "cooked_mutton", "cooked_porkchop", "cooked_rabbit", "cooked_salmon", "golden_carrot",
                "milk_bucket", "pufferfish", "rabbit_stew", "rotten_flesh", "spider_eye", "suspicious_stew"))
            register(path, food);
        register("stick", DataComponentMap.EMPTY);
    }

    private static Item register(String path, DataComponentMap components) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(path), new Item(components));
    }
}
