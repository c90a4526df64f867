// Stand-in for Minecraft's AbstractWidget: a rectangle with a message and a tooltip that takes clicks
// while active. It draws its message (grey while inactive), and its tooltip while the pointer is over
// it.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, NarratableEntry, LayoutElement {
    public boolean active = true;
    protected int width;
    protected int height;
    private int x;
    private int y;
    private Component message;
    private Tooltip tooltip;
    private boolean focused;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public void setX(int x) {
        this.x = x;
    }

    @Override
    public void setY(int y) {
        this.y = y;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public Tooltip getTooltip() {
        return tooltip;
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public void visitWidgets(Consumer<AbstractWidget> visitor) {
        visitor.accept(this);
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        // Ignores the active flag here, while Minecraft's AbstractWidget counts the pointer as
        // over a widget only when it is active and visible.
        return mouseX >= x && mouseY >= y && mouseX < x + getWidth() && mouseY < y + getHeight();
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Takes any mouse button and plays no sound, whereas Minecraft's AbstractWidget reacts
        // only to valid click buttons (the left button by default), needs the widget to be
        // visible, and plays the button click sound.
        if (!active || !isMouseOver(event.x(), event.y())) return false;
        onClick(event);
        return true;
    }

    protected void onClick(MouseButtonEvent event) {
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
        extractWidget(graphics);
        if (tooltip != null && isMouseOver(mouseX, mouseY)) {
            String[] lines = tooltip.message().getString().split("\n");
            for (int i = 0; i < lines.length; i++)
                graphics.text(Minecraft.getInstance().font, lines[i], mouseX + 12, mouseY - 12 + i * 10, 0xFFFFFFFF);
        }
    }

    /** Where a line of text sits, centred on the widget's height. */
    protected int textY() {
        return y + (getHeight() - Minecraft.getInstance().font.lineHeight) / 2;
    }

    protected void extractWidget(GuiGraphicsExtractor graphics) {
        graphics.text(Minecraft.getInstance().font, message.getString(), x, textY(),
                active ? 0xFF000000 | message.getColor() : 0xFFA0A0A0);
    }
}
