// Stand-in for Minecraft's RegistryAccess: a world's registries, here the built-in ones.
package net.minecraft.core;

public final class RegistryAccess {
    public static final RegistryAccess BUILT_IN = new RegistryAccess();
}
