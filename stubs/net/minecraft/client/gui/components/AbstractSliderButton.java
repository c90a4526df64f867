// Stand-in for Minecraft's AbstractSliderButton: a click sets the value from 0 to 1 by where along the
// slider it lands, then applies it and updates the message.
package net.minecraft.client.gui.components;

import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    /**
     * Only a click moves this slider, unlike Minecraft's, which also follows drags and arrow keys.
     */
    @Override
    protected void onClick(MouseButtonEvent event) {
        double old = value;
        value = Mth.clamp((event.x() - (getX() + 4)) / (getWidth() - 8), 0.0, 1.0);
        if (value != old) applyValue();
        updateMessage();
    }
}
