// Stand-in for Minecraft's LinearLayout: places its children in a row, left to right, centred on
// the row's height.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public class LinearLayout implements LayoutElement {
    private final List<LayoutElement> children = new ArrayList<>();
    private int spacing;

    public static LinearLayout horizontal() {
        return new LinearLayout();
    }

    public LinearLayout spacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public <T extends LayoutElement> T addChild(T child) {
        children.add(child);
        return child;
    }

    @Override
    public void setX(int x) {
        for (LayoutElement child : children) {
            child.setX(x);
            x += child.getWidth() + spacing;
        }
    }

    /**
     * Centres each child on the row's height; Minecraft's LinearLayout aligns children to the top
     * unless their layout settings say otherwise.
     */
    @Override
    public void setY(int y) {
        for (LayoutElement child : children) child.setY(y + (getHeight() - child.getHeight()) / 2);
    }

    @Override
    public int getWidth() {
        return children.stream().mapToInt(child -> child.getWidth() + spacing).sum() - spacing;
    }

    @Override
    public int getHeight() {
        return children.stream().mapToInt(LayoutElement::getHeight).max().orElse(0);
    }

    @Override
    public void visitWidgets(Consumer<AbstractWidget> visitor) {
        children.forEach(child -> child.visitWidgets(visitor));
    }
}
