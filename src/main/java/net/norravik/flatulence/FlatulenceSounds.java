/*
 * Registers the mod's two sound events and keeps them in static fields. These fields stay null
 * until register() runs during mod initialization.
 */
package net.norravik.flatulence;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;

public final class FlatulenceSounds {
    public static SoundEvent FART;
    public static SoundEvent FART_REVERB;

    public static void register() {
        // Each event's sound id is the same as its registry key, e.g. flatulence:fart.
        FART = Registry.register(BuiltInRegistries.SOUND_EVENT,
                FlatulenceMod.id("fart"),
                SoundEvent.createVariableRangeEvent(FlatulenceMod.id("fart")));
        FART_REVERB = Registry.register(BuiltInRegistries.SOUND_EVENT,
                FlatulenceMod.id("fart_reverb"),
                SoundEvent.createVariableRangeEvent(FlatulenceMod.id("fart_reverb")));
    }
}
