// Stand-in for Minecraft's MultiLineTextWidget: a text in its own colour, centred in the widget's
// width when asked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class MultiLineTextWidget extends AbstractWidget {
    private final Font font;
    private boolean centered;

    public MultiLineTextWidget(Component message, Font font) {
        super(0, 0, font.width(message.getString()), font.lineHeight, message);
        this.font = font;
    }

    public MultiLineTextWidget setCentered(boolean centered) {
        this.centered = centered;
        return this;
    }

    /**
     * Text never wraps here, unlike Minecraft's widget, which breaks lines at its maximum width.
     */
    @Override
    protected void extractWidget(GuiGraphicsExtractor graphics) {
        String text = getMessage().getString();
        int x = centered ? getX() + (getWidth() - font.width(text)) / 2 : getX();
        graphics.text(font, text, x, getY(), 0xFF000000 | getMessage().getColor());
    }
}
