// Stand-in for Minecraft's client: one window of 960 x 540 GUI pixels, the screen it shows, and the
// world it has joined (none on the main menu), hosted by this client or by a remote server.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.RegistryAccess;

public class Minecraft {
    public static final int WIDTH = 960;
    public static final int HEIGHT = 540;
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public ClientLevel level;
    private boolean singleplayerServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public boolean hasSingleplayerServer() {
        return singleplayerServer;
    }

    public void joinWorld(boolean singleplayer) {
        level = new ClientLevel();
        singleplayerServer = singleplayer;
    }

    public void disconnect() {
        level = null;
        singleplayerServer = false;
    }

    public static final class Options {
    }

    public static final class ClientLevel {
        public RegistryAccess registryAccess() {
            return RegistryAccess.BUILT_IN;
        }
    }

    public final class Gui {
        public Screen screen;

        public void setScreen(Screen screen) {
            if (this.screen != null) this.screen.removed();
            this.screen = screen;
            // Screens here are always sized 960 x 540, unlike Minecraft, which sizes them from its
            // window's GUI scale.
            if (screen != null) screen.init(Minecraft.this, WIDTH, HEIGHT);
        }
    }
}
