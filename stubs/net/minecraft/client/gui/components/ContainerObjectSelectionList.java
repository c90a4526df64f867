// Stand-in for Minecraft's ContainerObjectSelectionList: rows laid out from the list's top at the row
// height, centred at the row width, each row with widgets of its own that take the clicks.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.CommonComponents;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>>
        extends AbstractWidget {
    private final List<E> entries = new ArrayList<>();
    private final int itemHeight;

    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, CommonComponents.EMPTY);
        this.itemHeight = itemHeight;
    }

    public int getRowWidth() {
        return 220;
    }

    public void updateSize(int width, HeaderAndFooterLayout layout) {
        this.width = width;
        this.height = layout.getContentHeight();
        setX(0);
        setY(layout.getHeaderHeight());
    }

    protected int addEntry(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    protected boolean removeEntry(E entry) {
        return entries.remove(entry);
    }

    /**
     * Rows sit at fixed offsets, with no scrolling and no clipping, so rows past the list's height
     * are still drawn; Minecraft's list scrolls its rows and clips them to its own area.
     */
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
        for (int i = 0; i < entries.size(); i++) {
            Entry<E> entry = entries.get(i);
            entry.x = getX() + (getWidth() - getRowWidth()) / 2;
            entry.y = getY() + 4 + i * itemHeight;
            entry.width = getRowWidth();
            entry.height = itemHeight - 4;
            boolean hovered = mouseX >= entry.x && mouseX < entry.x + entry.width
                    && mouseY >= entry.y && mouseY < entry.y + itemHeight;
            entry.extractContent(graphics, mouseX, mouseY, hovered, a);
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        for (E entry : List.copyOf(entries))
            for (GuiEventListener child : entry.children())
                if (child.mouseClicked(event, doubleClick)) return true;
        return false;
    }

    public abstract static class Entry<E extends Entry<E>> {
        private int x;
        private int y;
        private int width;
        private int height;

        public abstract List<? extends GuiEventListener> children();

        public abstract List<? extends NarratableEntry> narratables();

        public abstract void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered,
                float a);

        public int getContentX() {
            return x;
        }

        public int getContentY() {
            return y;
        }

        public int getContentYMiddle() {
            return y + height / 2;
        }

        public int getContentWidth() {
            return width;
        }

        public int getContentHeight() {
            return height;
        }
    }
}
