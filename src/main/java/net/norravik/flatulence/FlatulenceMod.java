/*
 * Hooks the mod into the Fabric lifecycle. On initialization it loads the config and registers the
 * sounds, then adds three end-of-server-tick listeners and a disconnect listener. Only FartHandler
 * is handed the server instance. The other two tick listeners are called with no arguments.
 */
package net.norravik.flatulence;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.Version;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.norravik.flatulence.config.FlatulenceConfig;
import net.norravik.flatulence.fart.ExposureTracker;
import net.norravik.flatulence.fart.FartHandler;
import net.norravik.flatulence.fart.FoodFartTracker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlatulenceMod implements ModInitializer {
    public static final String MOD_ID = "flatulence";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Read once at class load from the mod's own metadata. orElseThrow makes class initialization
     * fail if no container is registered under MOD_ID.
     */
    public static final Version VERSION = FabricLoader.getInstance()
            .getModContainer(MOD_ID)
            .orElseThrow()
            .getMetadata()
            .getVersion();

    @Override
    public void onInitialize() {
        FlatulenceConfig.load();
        FlatulenceSounds.register();
        ServerTickEvents.END_SERVER_TICK.register(FartHandler::onEndServerTick);
        ServerTickEvents.END_SERVER_TICK.register(server -> ExposureTracker.onEndServerTick());
        ServerTickEvents.END_SERVER_TICK.register(server -> FoodFartTracker.onEndServerTick());
        // Each disconnecting player's UUID is passed to FartHandler and ExposureTracker;
        // FoodFartTracker is not called here.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            ServerPlayer player = handler.getPlayer();
            FartHandler.onPlayerDisconnect(player.getUUID());
            ExposureTracker.onPlayerDisconnect(player.getUUID());
        });
    }

    /**
     * Builds an identifier in the mod's namespace, e.g. id("fart") gives flatulence:fart.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
