/*
 * Holds the mod's tunable values in one static instance, which Gson reads from and writes to a
 * pretty-printed JSON file in the Fabric config directory. load() replaces INSTANCE only when the
 * file exists and parses to a non-null object. It then always writes INSTANCE back, so a first run
 * creates the file with defaults. A file that fails to parse is overwritten with defaults. The
 * config screen edits INSTANCE directly and calls save() when it closes.
 */
package net.norravik.flatulence.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.norravik.flatulence.FlatulenceMod;

public final class FlatulenceConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve(FlatulenceMod.MOD_ID + ".json");

    /**
     * Mutable and replaced wholesale by load(), so code should read INSTANCE each time rather than
     * keep an old reference.
     */
    public static FlatulenceConfig INSTANCE = new FlatulenceConfig();

    /**
     * Values from the JSON file are taken as written. Only the config screen's sliders hold them
     * to ranges: 0..1 for chance, increment and decay, 0..200 for cooldown ticks, 0..32 for radius
     * and 0..60 for nausea seconds.
     */
    public double fartChance = 0.3;
    public int fartCooldownTicks = 10;
    public double exposureRadius = 5.0;
    public double exposureIncrement = 0.5;
    public double exposureDecayPerSecond = 0.1;
    public int nauseaDurationSeconds = 10;

    public static final double DEFAULT_FOOD_BONUS = 0.5;
    public static final double DEFAULT_FOOD_BONUS_DECAY_PER_SECOND = 0.05;

    /**
     * Default per-item entries, keyed by item identifier string. A "foods" array in the JSON
     * replaces this whole list rather than merging with it. The list is an ArrayList so it can be
     * edited after load.
     */
    public List<Food> foods = new ArrayList<>(List.of(
            new Food("minecraft:rabbit_stew", 0.25, 0.05),
            new Food("minecraft:suspicious_stew", 0.75, 0.05),
            new Food("minecraft:milk_bucket", 0.5, 0.05),

            new Food("minecraft:cooked_beef", 0.5, 0.05),
            new Food("minecraft:cooked_porkchop", 0.5, 0.05),
            new Food("minecraft:cooked_chicken", 0.5, 0.05),
            new Food("minecraft:cooked_mutton", 0.5, 0.05),
            new Food("minecraft:cooked_rabbit", 0.5, 0.05),
            new Food("minecraft:cooked_cod", 0.4, 0.05),
            new Food("minecraft:cooked_salmon", 0.4, 0.05),

            new Food("minecraft:baked_potato", 0.2, 0.05),
            new Food("minecraft:golden_carrot", 0.3, 0.05),

            new Food("minecraft:rotten_flesh", 0.8, 0.05),
            new Food("minecraft:spider_eye", 0.8, 0.05),
            new Food("minecraft:pufferfish", 0.75, 0.05)
    ));

    public static final class Food {
        public String id;
        public double bonus;
        public double decayPerSecond;

        public Food(String id, double bonus, double decayPerSecond) {
            this.id = id;
            this.bonus = bonus;
            this.decayPerSecond = decayPerSecond;
        }
    }

    public static void load() {
        if (Files.exists(PATH)) {
            try {
                // Gson returns null for an empty file, which the check below treats as "keep
                // defaults".
                FlatulenceConfig parsed = GSON.fromJson(Files.readString(PATH), FlatulenceConfig.class);
                if (parsed != null) {
                    INSTANCE = parsed;
                }
            } catch (IOException | JsonSyntaxException e) {
                // INSTANCE keeps whatever it held before, and the save() that follows writes that
                // over the unreadable file.
                FlatulenceMod.LOGGER.error("Failed to load flatulence config, using defaults", e);
            }
        }
        save();
    }

    public static void save() {
        try {
            // Creating the parent directory first lets the very first save succeed. Write failures
            // are logged, not thrown, so callers carry on with the in-memory values.
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(INSTANCE));
        } catch (IOException e) {
            FlatulenceMod.LOGGER.error("Failed to save flatulence config", e);
        }
    }
}
