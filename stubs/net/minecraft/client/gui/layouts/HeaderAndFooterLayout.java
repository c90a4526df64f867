// Stand-in for Minecraft's HeaderAndFooterLayout: a header of 33 pixels on top with the title, a
// footer of 33 pixels at the bottom, the contents between; each element centred in its part.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HeaderAndFooterLayout {
    private static final int HEADER_HEIGHT = 33;
    private static final int FOOTER_HEIGHT = 33;
    private final Screen screen;
    private final List<LayoutElement> header = new ArrayList<>();
    private final List<LayoutElement> contents = new ArrayList<>();
    private final List<LayoutElement> footer = new ArrayList<>();

    public HeaderAndFooterLayout(Screen screen) {
        this.screen = screen;
    }

    public void addTitleHeader(Component title, Font font) {
        header.add(new MultiLineTextWidget(title, font).setCentered(true));
    }

    public <T extends LayoutElement> T addToContents(T element) {
        contents.add(element);
        return element;
    }

    public <T extends LayoutElement> T addToFooter(T element) {
        footer.add(element);
        return element;
    }

    public void visitWidgets(Consumer<AbstractWidget> visitor) {
        Stream.of(header, contents, footer).flatMap(List::stream).forEach(element -> element.visitWidgets(visitor));
    }

    public void arrangeElements() {
        place(header, 0, HEADER_HEIGHT);
        place(contents, HEADER_HEIGHT, getContentHeight());
        place(footer, screen.height - FOOTER_HEIGHT, FOOTER_HEIGHT);
    }

    private void place(List<LayoutElement> elements, int top, int height) {
        for (LayoutElement element : elements) {
            element.setX((screen.width - element.getWidth()) / 2);
            element.setY(top + (height - element.getHeight()) / 2);
        }
    }

    public int getHeaderHeight() {
        return HEADER_HEIGHT;
    }

    public int getContentHeight() {
        return screen.height - HEADER_HEIGHT - FOOTER_HEIGHT;
    }
}
