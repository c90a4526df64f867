// Stand-in for Minecraft's ItemDisplayWidget: shows an item; this text-only client draws the item's
// name in place of its icon, and shows the name as its tooltip when asked.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ItemDisplayWidget extends AbstractWidget {
    public ItemDisplayWidget(Minecraft minecraft, int x, int y, int width, int height, Component message,
            ItemStack stack, boolean decorations, boolean tooltip) {
        super(x, y, width, height, message);
        if (tooltip) setTooltip(Tooltip.create(message));
    }
}
