// Stand-in for Minecraft's ResourceKey: the identifier of a registry or of an entry in one.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier identifier) {
}
