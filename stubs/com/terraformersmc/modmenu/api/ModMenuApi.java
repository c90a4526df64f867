// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entrypoint type. openConfigScreen is what Mod
// Menu does when its config button is pressed: it asks each "modmenu" entrypoint for its factory.
package com.terraformersmc.modmenu.api;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }

    static void openConfigScreen(Screen parent) {
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            Screen screen = api.getModConfigScreenFactory().create(parent);
            if (screen != null) Minecraft.getInstance().gui.setScreen(screen);
        }
    }
}
