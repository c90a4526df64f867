// Stand-in for Minecraft's KeyEvent: a key press, by its GLFW key code.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) {
    public static final int ESCAPE = 256;
    public static final int TAB = 258;
    public static final int DOWN = 264;
    public static final int UP = 265;

    public boolean isEscape() {
        return key == ESCAPE;
    }

    public boolean isCycleFocus() {
        return key == TAB;
    }

    public boolean isUp() {
        return key == UP;
    }

    public boolean isDown() {
        return key == DOWN;
    }
}
