/*
 * Checks end to end that launch started the mod: the version read from fabric.mod.json matches
 * FlatulenceMod.VERSION, the config file exists, and both sounds are registered under the mod's
 * ids. Then, with certain farts and no cooldown, a joined player with a food bonus sneaks for one
 * tick. The level reports the fart sound, the bonus shrinks by one tick of decay, and leaving the
 * server clears it.
 */
package net.norravik.flatulence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.norravik.flatulence.config.FlatulenceConfig;
import net.norravik.flatulence.fart.FoodFartTracker;

import org.junit.jupiter.api.Test;

class FlatulenceModTest {
    @Test
    void loaderStartsTheModWhoseHandlersRunOnTicksAndLeaving() {
        assertEquals(FabricLoader.getInstance().getModContainer("flatulence").orElseThrow().getMetadata()
                .getVersion(), FlatulenceMod.VERSION);
        assertTrue(Files.exists(FabricLoader.getInstance().getConfigDir().resolve("flatulence.json")));
        assertEquals(FlatulenceSounds.FART, BuiltInRegistries.SOUND_EVENT.getValue(FlatulenceMod.id("fart")));
        assertEquals(FlatulenceSounds.FART_REVERB,
                BuiltInRegistries.SOUND_EVENT.getValue(FlatulenceMod.id("fart_reverb")));

        FlatulenceConfig.INSTANCE = new FlatulenceConfig();
        FlatulenceConfig.INSTANCE.fartChance = 1.0;
        FlatulenceConfig.INSTANCE.fartCooldownTicks = 0;
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer("Alex", level, 0, 64, 0);
        server.join(player);
        FoodFartTracker.onAteFood(player.getUUID(), "minecraft:apple", 1.0);
        player.setShiftKeyDown(true);
        server.tickServer();
        assertTrue(level.reports.get(0).startsWith("sound flatulence:fart (players)"), level.reports.toString());
        // One server tick removes a twentieth of the apple's 0.05-per-second decay, so 1.0 becomes
        // 1.0 - 0.0025 = 0.9975.
        assertEquals(1.0 - 0.05 / 20, FoodFartTracker.getBonus(player.getUUID()), 1e-9);

        server.leave(player);
        assertEquals(0.0, FoodFartTracker.getBonus(player.getUUID()));
    }
}
