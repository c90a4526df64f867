// Stand-in for Minecraft's CommonComponents: texts that many screens share.
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component GUI_DONE = Component.translatable("gui.done");
    public static final Component EMPTY = Component.literal("");
}
