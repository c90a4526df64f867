// The host: does what the game and Fabric do, and no more. It boots the loader stand-in, which
// applies the mod's mixin and starts the mod, and runs a server where Alex eats and sneaks, with Sam
// near and Far away. Then the client opens the config screen the way Mod Menu does, from the main
// menu, in a singleplayer world (where it edits the food list) and on a remote server, and prints
// each screen as text.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike the game's client entry point, which reads launch arguments and starts the game loop,
 * this one plays a fixed script: three players on a server, a sneak each second, then the config
 * screen opened and driven by simulated clicks and keys.
 */
public final class Main {
    public static void main(String[] args) throws Exception {
        FabricLoader.launch();

        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = new ServerLevel();
        ServerPlayer alex = new ServerPlayer("Alex", overworld, 0, 64, 0);
        ServerPlayer sam = new ServerPlayer("Sam", overworld, 2, 64, 1);
        ServerPlayer far = new ServerPlayer("Far", overworld, 40, 64, 0);
        server.join(alex);
        server.join(sam);
        server.join(far);
        System.out.println("Alex eats cooked beef, then presses sneak once a second until Sam feels sick");
        new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace("cooked_beef")))
                .finishUsingItem(overworld, alex);
        for (int second = 1; second <= 60 && sam.getActiveEffects().isEmpty(); second++) {
            alex.setShiftKeyDown(true);
            for (int tick = 0; tick < 20; tick++) {
                server.tickServer();
                alex.setShiftKeyDown(false);
            }
        }
        for (ServerPlayer player : server.getPlayerList().getPlayers())
            System.out.println(player + "'s effects: " + player.getActiveEffects());
        server.leave(sam);

        Minecraft client = Minecraft.getInstance();
        ModMenuApi.openConfigScreen(null);
        GuiGraphicsExtractor.Drawn foods = find("Edit Food & Drinks...", false);
        show("Config screen from the main menu, the pointer on the food button", foods.x(), foods.y());
        client.gui.screen.keyPressed(new KeyEvent(KeyEvent.ESCAPE, 0, 0));

        client.joinWorld(true);
        ModMenuApi.openConfigScreen(null);
        click(find("Fart chance", false), 100);
        show("Config screen in a singleplayer world, fart chance slider clicked at two thirds", 0, 0);
        click(foods, 0);
        show("Food list", 0, 0);
        GuiGraphicsExtractor.Drawn itemId = find("Item ID, e.g. minecraft:apple", false);
        click(itemId, 0);
        "beef".chars().forEach(c -> client.gui.screen.charTyped((char) c));
        System.out.println("== Suggestions for \"beef\"");
        draw(0, 0).drawn.stream().filter(drawn -> drawn.y() > 480).forEach(System.out::println);
        client.gui.screen.keyPressed(new KeyEvent(KeyEvent.TAB, 0, 0));
        click(find("+", false), 0);
        click(itemId, 0);
        "apple".chars().forEach(c -> client.gui.screen.charTyped((char) c));
        client.gui.screen.keyPressed(new KeyEvent(KeyEvent.ESCAPE, 0, 0));
        click(find("+", false), 0);
        show("Food list with apple added", 0, 0);
        click(find("-", true), 0);
        click(find("Done", false), 0);
        client.gui.screen.onClose();
        System.out.println("== Saved config, apple removed again");
        System.out.println(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("flatulence.json")));

        client.joinWorld(false);
        ModMenuApi.openConfigScreen(null);
        show("Config screen on a remote server", 0, 0);
    }

    private static void show(String title, int mouseX, int mouseY) {
        System.out.println("== " + title);
        draw(mouseX, mouseY).drawn.forEach(System.out::println);
    }

    private static GuiGraphicsExtractor draw(int mouseX, int mouseY) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        Minecraft.getInstance().gui.screen.extractRenderState(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    private static GuiGraphicsExtractor.Drawn find(String start, boolean last) {
        return draw(0, 0).drawn.stream().filter(drawn -> drawn.text().startsWith(start))
                .reduce((first, second) -> last ? second : first).orElseThrow();
    }

    private static void click(GuiGraphicsExtractor.Drawn at, int right) {
        Minecraft.getInstance().gui.screen.mouseClicked(new MouseButtonEvent(at.x() + right, at.y(), 0), false);
    }
}
