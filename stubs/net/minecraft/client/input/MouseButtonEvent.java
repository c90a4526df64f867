// Stand-in for Minecraft's MouseButtonEvent: a mouse button pressed at a position.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
