// The host: does what the game and Fabric do, and no more. It boots the loader stand-in, which
// applies the mod's mixin and starts the mod, and runs the server.
package net.minecraft.client.main;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

public final class Main {
    public static void main(String[] args) throws Exception {
        FabricLoader.launch();
        MinecraftServer server = new MinecraftServer();
        server.tickServer();
        System.out.println("Server ticked " + server.getTickCount() + " time(s)");
    }
}
