package net.norravik.flatulence.fart;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.norravik.flatulence.config.FlatulenceConfig;

/**
 * Accumulates a hidden exposure meter for nearby players each time a player farts.
 * When the meter reaches 1.0 the player receives Nausea for the configured duration
 * and the meter resets to zero.
 */
public final class ExposureTracker {

    /** Player UUID → current exposure meter (0.0 – 1.0). */
    private static final Map<UUID, Double> EXPOSURE = new HashMap<>();

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    /**
     * Called from {@link FartHandler} after the smoke particle is spawned.
     * Raises the exposure meter for all nearby players (excluding the farter).
     *
     * @param farter      The player who just farted.
     * @param serverLevel The level the fart occurred in.
     */
    public static void applyExposure(ServerPlayer farter, ServerLevel serverLevel) {
        // Compares squared distances, so no square root is taken per player; a radius of 4 gives
        // 16.
        double radiusSq  = FlatulenceConfig.INSTANCE.exposureRadius
                         * FlatulenceConfig.INSTANCE.exposureRadius;
        double increment = FlatulenceConfig.INSTANCE.exposureIncrement;

        for (ServerPlayer player : serverLevel.getPlayers(
                p -> p != farter && p.distanceToSqr(farter) <= radiusSq)) {
            UUID id = player.getUUID();

            // An unseen player starts at 0.0; with an increment of 0.25, the fourth fart in range
            // reaches 1.0.
            double exposure = EXPOSURE.getOrDefault(id, 0.0) + increment;

            // The check runs after adding, so an increment of 1.0 or more triggers Nausea on every
            // fart.
            if (exposure >= 1.0) {
                // Apply Nausea: amplifier 0, duration from config (seconds → ticks)
                int durationTicks = FlatulenceConfig.INSTANCE.nauseaDurationSeconds * 20;
                player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, durationTicks, 0, false, true));
                // Resetting to zero drops any overshoot, so 0.9 + 0.25 does not carry 0.15
                // forward.
                exposure = 0.0;
            }

            EXPOSURE.put(id, exposure);
        }
    }

    /**
     * Decays all tracked exposure meters. Call once per server tick.
     * Meters that reach zero after decay are kept in the map.
     */
    public static void onEndServerTick() {
        // Decay is configured per second and the server runs 20 ticks per second; 0.1/s gives
        // 0.005 per tick.
        double decayPerTick = FlatulenceConfig.INSTANCE.exposureDecayPerSecond / 20.0;
        // A zero or negative rate leaves meters untouched rather than raising them.
        if (decayPerTick <= 0) return;

        for (Map.Entry<UUID, Double> entry : EXPOSURE.entrySet()) {
            // Clamps at zero so meters never go negative; the entries stay in the map until
            // disconnect.
            entry.setValue(Math.max(0.0, entry.getValue() - decayPerTick));
        }
    }

    /** Clean up when a player disconnects. */
    public static void onPlayerDisconnect(UUID id) {
        EXPOSURE.remove(id);
    }
}
