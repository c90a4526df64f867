package net.norravik.flatulence.fart;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;
import net.norravik.flatulence.FlatulenceSounds;
import net.norravik.flatulence.config.FlatulenceConfig;

/**
 * Detects sneak-press events each server tick and rolls to fart, boosted by food bonuses.
 */
public final class FartHandler {

    /** Whether each player was sneaking last tick — used to detect "just pressed sneak". */
    private static final Map<UUID, Boolean> WAS_SNEAKING   = new HashMap<>();

    /** Game tick when each player last farted — used for cooldown enforcement. */
    private static final Map<UUID, Integer> LAST_FART_TICK = new HashMap<>();

    private static final Random RANDOM = new Random();

    /** Backward offset from player centre for smoke particles. */
    private static final double SMOKE_OFFSET = 0.4;
    private static final double SMOKE_HEIGHT = 0.4;
    private static final int    SMOKE_COUNT  = 3;

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    /**
     * Called at the end of each server tick.
     * Checks every online player for a fresh sneak press and rolls chance + bonus
     * if the per-player cooldown has elapsed.
     */
    public static void onEndServerTick(MinecraftServer server) {
        int tick = server.getTickCount();

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            UUID    id          = player.getUUID();
            boolean sneaking    = player.isShiftKeyDown();
            boolean wasSneaking = WAS_SNEAKING.getOrDefault(id, false);

            // Updated before the edge test so holding sneak across ticks counts as one press only.
            WAS_SNEAKING.put(id, sneaking);

            if (sneaking && !wasSneaking) {
                // A player with no record uses tick 0, so early in a server's life the cooldown
                // can still block the first press.
                int lastTick = LAST_FART_TICK.getOrDefault(id, 0);
                // Cooldown is measured in ticks; a value of 40 allows one roll every two seconds.
                if (tick - lastTick >= FlatulenceConfig.INSTANCE.fartCooldownTicks) {
                    // The cooldown starts on every roll, not only on a successful fart, so
                    // repeated presses cannot retry the roll.
                    LAST_FART_TICK.put(id, tick);
                    double base   = FlatulenceConfig.INSTANCE.fartChance;
                    // The food bonus scales the base chance: base 0.2 with bonus 0.5 gives 0.3,
                    // and the result is capped at 1.0.
                    double chance = Math.min(1.0, base * (1.0 + FoodFartTracker.getBonus(id)));
                    if (RANDOM.nextDouble() < chance) {
                        fart(player);
                    }
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Internal
    // -------------------------------------------------------------------------

    private static void fart(ServerPlayer player) {
        // Sound, smoke and exposure all use the player's current level, so they happen where the
        // player stands.
        ServerLevel level = player.level();

        // If the player has 5 or more active effects, play the reverb fart sound.
        // Otherwise, play the standard fart sound.
        boolean shouldTriggerForbiddenFart = player.getActiveEffects().size() >= 5;

        level.playSound(
                null,                                 // null = audible to all nearby players
                player.getX(), player.getY(), player.getZ(),
                shouldTriggerForbiddenFart ? FlatulenceSounds.FART_REVERB : FlatulenceSounds.FART,
                SoundSource.PLAYERS,
                1.0f,                                   // volume
                1.0f                                    // pitch
        );

        // Smoke is spawned before exposure is applied, matching the order ExposureTracker's docs
        // describe.
        spawnSmoke(player, level);
        ExposureTracker.applyExposure(player, level);
    }

    private static void spawnSmoke(ServerPlayer player, ServerLevel level) {
        Vec3 look = player.getLookAngle();
        // Negating the look vector places the smoke behind the player.
        double dx = -look.x;
        double dz = -look.z;
        double horizLen = Math.hypot(dx, dz);
        // When looking straight up or down the horizontal part is near zero; it is left
        // unnormalised so the smoke sits at the player's centre instead of dividing by zero.
        if (horizLen > 1e-6) { dx /= horizLen; dz /= horizLen; }

        double x = player.getX() + dx * SMOKE_OFFSET;
        // Height is measured from the player's feet.
        double y = player.getY() + SMOKE_HEIGHT;
        double z = player.getZ() + dz * SMOKE_OFFSET;

        // Three particles with a small spread and a low speed keep the puff tight.
        level.sendParticles(ParticleTypes.NOXIOUS_GAS, x, y, z,
                SMOKE_COUNT, 0.05, 0.05, 0.05, 0.005);
    }

    /** Clean up when a player disconnects. */
    public static void onPlayerDisconnect(UUID id) {
        WAS_SNEAKING.remove(id);
        LAST_FART_TICK.remove(id);
        // Food bonuses are cleared here as well, so one disconnect call covers both trackers.
        FoodFartTracker.onPlayerDisconnect(id);
    }
}
