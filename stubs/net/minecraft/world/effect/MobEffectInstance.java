// Stand-in for Minecraft's MobEffectInstance: an effect given for a number of ticks.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient,
        boolean visible) {
    @Override
    public String toString() {
        return effect.value().name() + " (level " + (amplifier + 1) + ") for " + duration + " ticks";
    }
}
