/*
 * Drives the config screen and the food list screen the way Mod Menu opens them, and reads every
 * result from what the current screen draws. Input arrives as clicks at a drawn element's
 * position, key presses and typed characters. Each check renders into a fresh GuiGraphicsExtractor
 * and inspects the drawn texts, positions and colours. The tests cover the main menu, a hosted
 * world and a remote server, and confirm that edits reach both FlatulenceConfig.INSTANCE and
 * flatulence.json.
 */
package net.norravik.flatulence.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The config screen and the food list on the stand-in client, opened the way Mod Menu opens them. */
class ScreensTest {
    /**
     * Placeholder of the empty id box: finding it locates the box to click, and seeing it drawn
     * means the box holds no text.
     */
    private static final String HINT = "Item ID, e.g. minecraft:apple";
    private final Minecraft client = Minecraft.getInstance();
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("flatulence.json");

    /**
     * The client and INSTANCE are shared by all tests, so each test starts with no screen, no
     * world and default values.
     */
    @BeforeEach
    void mainMenu() {
        client.gui.setScreen(null);
        client.disconnect();
        FlatulenceConfig.INSTANCE = new FlatulenceConfig();
    }

    /**
     * The mouse position matters, because a screen draws the tooltip of whatever lies under it.
     * Drawing at a button's x and y therefore adds that button's tooltip lines.
     */
    private List<Drawn> draw(int mouseX, int mouseY) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        client.gui.screen.extractRenderState(graphics, mouseX, mouseY, 0);
        return graphics.drawn;
    }

    private List<String> texts(int mouseX, int mouseY) {
        return draw(mouseX, mouseY).stream().map(Drawn::text).toList();
    }

    private Drawn find(String start) {
        return draw(0, 0).stream().filter(drawn -> drawn.text().startsWith(start)).findFirst().orElseThrow();
    }

    /**
     * Left button at the element's drawn position, moved right by the given pixels; on a slider
     * that offset chooses the value.
     */
    private void click(Drawn at, int right) {
        client.gui.screen.mouseClicked(new MouseButtonEvent(at.x() + right, at.y(), 0), false);
    }

    private void key(int key) {
        client.gui.screen.keyPressed(new KeyEvent(key, 0, 0));
    }

    private void type(String text) {
        text.chars().forEach(c -> client.gui.screen.charTyped((char) c));
    }

    /**
     * Creates a new screen on each call, so earlier typing is gone, then clicks the id box so
     * typed characters go into it.
     */
    private void openFoodList() {
        client.joinWorld(true);
        client.gui.setScreen(new FoodListScreen(null));
        click(find(HINT), 0);
    }

    /** The suggestion lines drawn over the popup's background, the selected one marked with ">". */
    private List<String> popup() {
        List<Drawn> drawn = draw(0, 0);
        // With no popup there is no "(fill" entry, so background reaches size and the sublist
        // below is empty.
        int background = 0;
        while (background < drawn.size() && !drawn.get(background).text().startsWith("(fill")) background++;
        return drawn.subList(Math.min(background + 1, drawn.size()), drawn.size()).stream()
                .map(line -> (line.argb() == 0xFFFFFF00 ? ">" : "") + line.text()).toList();
    }

    @Test
    void configScreenFromTheMainMenuEditsAndSavesTheConfig() throws Exception {
        ModMenuApi.openConfigScreen(null);
        Drawn foods = find("Edit Food & Drinks...");
        assertEquals(List.of("Flatulence", "Fart chance: 30%", "Cooldown: 10 ticks", "Exposure radius: 5.0 blocks",
                "Exposure per fart: 50%", "Exposure decay: 10%/s", "Nausea duration: 10 s", "Edit Food & Drinks...",
                "Join a world to edit Food & Drinks.", "Done"), texts(foods.x(), foods.y()));
        // Outside a world the button leaves the config screen in place, as its tooltip says.
        click(foods, 0);
        assertInstanceOf(FlatulenceConfigScreen.class, client.gui.screen);

        // Each click lands that many pixels into a slider; these three offsets give 0.68, 10.4
        // blocks and 100 ticks.
        click(find("Fart chance"), 100);
        click(find("Exposure radius"), 50);
        click(find("Cooldown"), 75);
        assertEquals(0.68, FlatulenceConfig.INSTANCE.fartChance);
        assertEquals(10.4, FlatulenceConfig.INSTANCE.exposureRadius);
        assertEquals(100, FlatulenceConfig.INSTANCE.fartCooldownTicks);
        assertTrue(texts(0, 0).containsAll(List.of("Fart chance: 68%", "Exposure radius: 10.4 blocks",
                "Cooldown: 100 ticks")));
        // Escape returns to the null parent, leaving no screen, and writes the edited values to
        // flatulence.json.
        key(KeyEvent.ESCAPE);
        assertNull(client.gui.screen);
        assertTrue(Files.readString(file).contains("\"fartChance\": 0.68"));
    }

    @Test
    void aRemoteServerShowsOnlyTheReadOnlyNoteAndSavesNothing() throws Exception {
        // Setting the file to {} first means an unchanged file after Escape proves the screen
        // saved nothing.
        Files.writeString(file, "{}");
        client.joinWorld(false);
        ModMenuApi.openConfigScreen(null);
        Drawn note = find("Only the host");
        assertEquals(List.of("Flatulence", note.text(), "Done"), texts(0, 0));
        // Alpha is masked off so only the red RGB of the note is compared.
        assertEquals(0xFF5555, note.argb() & 0xFFFFFF);
        key(KeyEvent.ESCAPE);
        assertEquals("{}", Files.readString(file));
    }

    @Test
    void foodListFromAWorldEditsAddsRemovesAndSaves() throws Exception {
        client.joinWorld(true);
        ModMenuApi.openConfigScreen(null);
        click(find("Edit Food & Drinks..."), 0);
        Drawn decay = find("Decay: 5%/s");
        Drawn bonus = find("Bonus: 25%");
        // Hovering the decay button shows its tooltip: a 25% bonus wearing off at 5% per second is
        // gone after 25 / 5 = 5 seconds.
        assertEquals(List.of("item.minecraft.rabbit_stew", "Bonus: 25%", "Decay: 5%/s",
                "How fast the bonus wears off, per second.", "", "The bonus is gone after 5 seconds.", "-"),
                texts(decay.x(), decay.y()).subList(1, 8));
        assertTrue(texts(bonus.x(), bonus.y()).contains("Chance after eating: 38% (30% + 8%)"));
        assertEquals(15, texts(0, 0).stream().filter(text -> text.startsWith("item.minecraft.")).count());

        // 42 pixels into the first row's bonus slider give 0.53, so the same 5% decay now takes
        // 0.53 / 0.05 = 10.6 seconds.
        click(bonus, 42);
        assertEquals(0.53, FlatulenceConfig.INSTANCE.foods.get(0).bonus);
        assertTrue(texts(decay.x(), decay.y()).contains("The bonus is gone after 10.6 seconds."));
        click(find(HINT), 0);
        type("apple");
        // "+" appends apple with bonus 0.5 and decay 0.05. The first "-" drawn then removes
        // rabbit_stew, the first row, which moves apple from index 15 to 14.
        click(find("+"), 0);
        click(find("-"), 0);
        FlatulenceConfig.Food apple = FlatulenceConfig.INSTANCE.foods.get(14);
        assertEquals(List.of("minecraft:apple", 0.5, 0.05), List.of(apple.id, apple.bonus, apple.decayPerSecond));
        assertEquals("minecraft:suspicious_stew", FlatulenceConfig.INSTANCE.foods.get(0).id);
        assertTrue(texts(0, 0).contains("item.minecraft.apple"));

        // Done goes back to the config screen that opened the list and saves the edited list to
        // the file.
        click(find("Done"), 0);
        assertInstanceOf(FlatulenceConfigScreen.class, client.gui.screen);
        String saved = Files.readString(file);
        assertTrue(saved.contains("minecraft:apple") && !saved.contains("rabbit_stew"), saved);
    }

    @Test
    void addingLeavesEmptyMalformedUnknownNonFoodAndDuplicateIdsAlone() {
        // Cases in order: empty, an upper-case path, an upper-case id with no namespace, an
        // unknown item, a non-food item, and cooked_beef, which the defaults already list.
        for (String id : List.of("", "minecraft:Bad", "Bad", "minecraft:diamond_cake", "stick", "cooked_beef")) {
            openFoodList();
            type(id);
            click(find("+"), 0);
            assertEquals(15, FlatulenceConfig.INSTANCE.foods.size(), id);
            // Only an id that names a food clears the box.
            assertEquals(id.isEmpty() || id.equals("cooked_beef"), texts(0, 0).contains(HINT), id);
        }
    }

    @Test
    void suggestionsFollowTheKeysTheWheelAndClicks() {
        openFoodList();
        // The namespace alone matches every food id; the popup shows eight at a time with the
        // first one selected.
        type("minecraft:");
        assertEquals(List.of(">minecraft:apple", "minecraft:baked_potato"), popup().subList(0, 2));
        assertEquals(8, popup().size());
        // Scrolling shifts the window down one line without moving the selection, so apple leaves
        // the view and baked_potato heads it unmarked.
        client.gui.screen.mouseScrolled(0, 0, 0, -1);
        assertEquals("minecraft:baked_potato", popup().get(0));
        key(KeyEvent.DOWN);
        assertEquals(">minecraft:baked_potato", popup().get(0));
        // The first UP returns to apple and the second wraps to suspicious_stew. The window then
        // scrolls so that suspicious_stew is the eighth line, with cooked_salmon on top.
        key(KeyEvent.UP);
        key(KeyEvent.UP);
        assertEquals(List.of("minecraft:cooked_salmon", ">minecraft:suspicious_stew"),
                List.of(popup().get(0), popup().get(7)));
        click(find("minecraft:golden_carrot"), 0);
        assertEquals(List.of(), popup());
        assertTrue(texts(0, 0).contains("minecraft:golden_carrot"));

        openFoodList();
        type("cooked");
        // Escape with the popup open closes only the popup, not the screen.
        key(KeyEvent.ESCAPE);
        assertEquals(List.of(), popup());
        assertInstanceOf(FoodListScreen.class, client.gui.screen);
        type("_b");
        assertEquals(List.of(">minecraft:cooked_beef"), popup());
        // Tab puts the selected suggestion into the box and closes the popup.
        key(KeyEvent.TAB);
        assertEquals(List.of(), popup());
        assertTrue(texts(0, 0).contains("minecraft:cooked_beef"));
    }
}
