// Stand-in for Minecraft's DataComponents: the component types the mod reads or sets.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class DataComponents {
    /** Present on whatever can be eaten or drunk; the value is the seconds it takes. */
    public static final DataComponentType<Float> CONSUMABLE = new DataComponentType<>("consumable");
    public static final DataComponentType<Component> ITEM_NAME = new DataComponentType<>("item_name");
    public static final DataComponentType<Identifier> ITEM_MODEL = new DataComponentType<>("item_model");
}
