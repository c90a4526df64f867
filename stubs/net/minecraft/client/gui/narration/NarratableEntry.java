// Stand-in for Minecraft's NarratableEntry: what the narrator can read out.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
