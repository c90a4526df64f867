// Stand-in for Minecraft's ItemStack: an item with the components of its holder.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ItemStack {
    private final Holder<Item> item;

    public ItemStack(Holder<Item> item) {
        this.item = item;
    }

    public ItemStack(Item item) {
        this(Holder.direct(item, item.components()));
    }

    public Item getItem() {
        return item.value();
    }

    public Component getHoverName() {
        Component name = item.components().get(DataComponents.ITEM_NAME);
        return name != null ? name : Component.translatable(getItem().getDescriptionId());
    }

    /** The game calls this when an entity has finished eating or drinking this stack. */
    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        // Unlike Minecraft's, this neither feeds the entity nor shrinks the stack.
        return this;
    }
}
