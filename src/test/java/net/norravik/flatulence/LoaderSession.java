package net.norravik.flatulence;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Boots the loader stand-in before test discovery, as the game does before anything loads ItemStack,
 * so the tests run the mod as the loader joins it.
 */
public class LoaderSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // The launcher listener method cannot throw checked exceptions, so a failed launch is
            // rethrown unchecked with its cause.
            FabricLoader.launch();
        } catch (Exception e) {
            throw new IllegalStateException("The loader did not start", e);
        }
    }
}
