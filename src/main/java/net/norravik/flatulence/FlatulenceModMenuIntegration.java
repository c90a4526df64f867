/*
 * Gives Mod Menu a factory that builds FlatulenceConfigScreen with the screen it was opened from
 * as its parent.
 */
package net.norravik.flatulence;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.norravik.flatulence.config.FlatulenceConfigScreen;

public class FlatulenceModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return FlatulenceConfigScreen::new;
    }
}
