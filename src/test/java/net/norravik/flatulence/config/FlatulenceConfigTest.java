/*
 * Drives FlatulenceConfig.load against the real flatulence.json in the config folder. Each test
 * writes text there, loads it, and reads back what load wrote. Together the tests pin down three
 * cases: a missing file is created with the defaults; keys that are present override the defaults
 * while absent keys keep them; and empty or unparsable text leaves the defaults in place and
 * writes them back out.
 */
package net.norravik.flatulence.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FlatulenceConfigTest {
    /**
     * The file sits in the working directory's config folder, so these tests overwrite whatever
     * another test or an earlier run left there.
     */
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("flatulence.json");

    @BeforeEach
    void defaults() {
        // load fills the shared static INSTANCE, so each test starts from fresh defaults instead
        // of the previous test's values.
        FlatulenceConfig.INSTANCE = new FlatulenceConfig();
    }

    private String loadFrom(String text) throws Exception {
        Files.writeString(file, text);
        FlatulenceConfig.load();
        return Files.readString(file);
    }

    @Test
    void missingFileIsWrittenWithTheDefaults() throws Exception {
        Files.deleteIfExists(file);
        FlatulenceConfig.load();
        var json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(0.3, json.get("fartChance").getAsDouble());
        assertEquals(15, json.getAsJsonArray("foods").size());
        assertEquals("minecraft:rabbit_stew", json.getAsJsonArray("foods").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    void valuesAreReadAndTheFileWrittenBack() throws Exception {
        String written = loadFrom("{\"fartChance\": 0.9, \"nauseaDurationSeconds\": 3}");
        assertEquals(0.9, FlatulenceConfig.INSTANCE.fartChance);
        assertEquals(3, FlatulenceConfig.INSTANCE.nauseaDurationSeconds);
        // A file that omits "foods" keeps the default list.
        assertEquals(15, FlatulenceConfig.INSTANCE.foods.size());
        // Keys the file did not name are written back with their defaults, so the rewritten file
        // always lists every setting.
        assertTrue(written.contains("\"exposureRadius\": 5.0"), written);

        loadFrom("{\"foods\": []}");
        assertTrue(FlatulenceConfig.INSTANCE.foods.isEmpty());
    }

    @Test
    void emptyOrInvalidFileKeepsTheDefaults() throws Exception {
        assertTrue(loadFrom("").contains("\"fartChance\": 0.3"));
        assertEquals(15, FlatulenceConfig.INSTANCE.foods.size());

        // The parse failure is reported on System.err, so the stream is captured here and restored
        // in finally even when the assertion throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            assertTrue(loadFrom("{\"fartChance\": ").contains("\"fartChance\": 0.3"));
        } finally {
            System.setErr(err);
        }
        assertEquals(0.3, FlatulenceConfig.INSTANCE.fartChance);
        assertTrue(log.toString().contains("Failed to load flatulence config, using defaults"), log.toString());
    }
}
