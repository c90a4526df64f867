// Stand-in for Minecraft's OptionsList: the rows of an options screen, up to two widgets a row; each
// option becomes a slider that sets it.
package net.minecraft.client.gui.components;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;

public class OptionsList extends ContainerObjectSelectionList<OptionsList.Row> {
    public OptionsList(Minecraft minecraft, int width, HeaderAndFooterLayout layout) {
        super(minecraft, width, layout.getContentHeight(), layout.getHeaderHeight(), 25);
    }

    public void addSmall(OptionInstance<?>... options) {
        addSmall(Arrays.stream(options).map(option -> option.createButton(150)).toList());
    }

    public void addSmall(List<AbstractWidget> widgets) {
        for (int i = 0; i < widgets.size(); i += 2) addEntry(new Row(widgets.subList(i, Math.min(i + 2, widgets.size()))));
    }

    @Override
    public int getRowWidth() {
        return 310;
    }

    protected static final class Row extends ContainerObjectSelectionList.Entry<Row> {
        private final List<AbstractWidget> widgets;

        Row(List<AbstractWidget> widgets) {
            this.widgets = widgets;
        }

        @Override
        public List<AbstractWidget> children() {
            return widgets;
        }

        @Override
        public List<AbstractWidget> narratables() {
            return widgets;
        }

        @Override
        public void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered, float a) {
            int x = getContentX();
            for (AbstractWidget widget : widgets) {
                widget.setX(x);
                widget.setY(getContentY());
                widget.extractRenderState(graphics, mouseX, mouseY, a);
                x += 160;
            }
        }
    }
}
