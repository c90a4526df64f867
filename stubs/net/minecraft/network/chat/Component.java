// Stand-in for Minecraft's Component: a text, literal or translatable.
package net.minecraft.network.chat;

public interface Component {
    /** The text with its translations and arguments filled in. */
    String getString();

    /** The colour as 0xRRGGBB. */
    int getColor();

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }
}
