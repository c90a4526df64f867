// Stand-in for Minecraft's EditBox: a text box; each typed character goes in at the cursor, and each
// change of its text goes to its responder. It shows its hint while empty.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int cursor;
    private Component hint;
    private Consumer<String> responder = value -> { };

    public EditBox(Font font, int width, int height, Component message) {
        super(0, 0, width, height, message);
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        this.cursor = value.length();
        responder.accept(value);
    }

    public void setCursorPosition(int position) {
        cursor = Mth.clamp(position, 0, value.length());
    }

    /**
     * Inserts any character even when the box is unfocused, and the text has no length limit;
     * Minecraft's EditBox takes only allowed chat characters while focused and editable, and caps
     * the text at 32 characters by default.
     */
    @Override
    public boolean charTyped(char character) {
        int at = cursor;
        setValue(value.substring(0, at) + character + value.substring(at));
        cursor = at + 1;
        return true;
    }

    @Override
    protected void extractWidget(GuiGraphicsExtractor graphics) {
        boolean showHint = value.isEmpty() && hint != null;
        graphics.text(Minecraft.getInstance().font, showHint ? hint.getString() : value, getX() + 4,
                textY(), showHint ? 0xFF808080 : 0xFFE0E0E0);
    }
}
