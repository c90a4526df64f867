// Stand-in for Minecraft's GuiGraphicsExtractor: instead of drawing it keeps what was drawn, in
// order, so that a screen can be read as text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    public final List<Drawn> drawn = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        drawn.add(new Drawn("(fill to " + x2 + "," + y2 + ")", x1, y1, argb));
    }

    public void text(Font font, String text, int x, int y, int argb) {
        drawn.add(new Drawn(text, x, y, argb));
    }

    public record Drawn(String text, int x, int y, int argb) {
        @Override
        public String toString() {
            return String.format("%4d,%-4d #%06X  %s", x, y, argb & 0xFFFFFF, text);
        }
    }
}
