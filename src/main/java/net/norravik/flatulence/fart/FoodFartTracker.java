package net.norravik.flatulence.fart;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.norravik.flatulence.config.FlatulenceConfig;

/**
 * Tracks per-player food bonuses, one entry per food item (keyed by config ID).
 *
 * <ul>
 *   <li>Eating a config-listed food sets its bonus to {@code food.bonus}, replacing any
 *       previous bonus for that same food.</li>
 *   <li>Bonuses decay gradually according to {@code decayPerSecond} (0.05/s if the
 *       food is not configured).  A food item drops out of the map the moment its bonus
 *       reaches zero.</li>
 *   <li>Multiple different foods eaten in the same window stack additively. Eating the
 *       same food twice within the window does not stack.</li>
 * </ul>
 */
public final class FoodFartTracker {

    /** UUID → (food-id → bonus) for foods currently providing a fart-chance boost. */
    private static final Map<UUID, Map<String, Double>> BONUS = new HashMap<>();

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    /**
     * Called by {@link net.norravik.flatulence.mixin.ItemStackMixin} when a player eats
     * a configured food.
     * Sets (or replaces) the bonus for {@code itemId}; additive with other foods.
     *
     * @param bonus    the fart-chance bonus associated with this food (from config)
     */
    public static void onAteFood(UUID id, String itemId, double bonus) {
        // Put replaces any earlier bonus for the same food, so eating it twice does not stack,
        // while different foods sit under separate keys.
        BONUS.computeIfAbsent(id, k -> new HashMap<>())
             .put(itemId, bonus);
    }

    /**
     * Returns the total accumulated bonus for the player.
     * Zero if no foods are currently being tracked.
     */
    public static double getBonus(UUID id) {
        Map<String, Double> bonuses = BONUS.get(id);
        if (bonuses == null) return 0.0;
        double total = 0.0;
        // Bonuses add up across foods: 0.3 and 0.2 give 0.5, which FartHandler turns into a 1.5x
        // multiplier on the base chance.
        for (double v : bonuses.values()) total += v;
        return total;
    }

    /**
     * Called once per server tick.  Each food bonus decays according to the
     * {@code decayPerSecond} value configured for that food.  Entries that
     * reach zero are removed from the map.
     */
    public static void onEndServerTick() {
        BONUS.values().forEach(bonuses ->
            bonuses.entrySet().removeIf(entry -> {
                // The rate is looked up per entry on every tick, so config changes apply to
                // bonuses already running.
                double decayPerTick = decayPerSecond(entry.getKey()) / 20.0;
                // A food whose rate is zero or negative keeps its bonus until the player
                // disconnects or eats it again.
                if (decayPerTick <= 0.0) return false;
                double remaining = entry.getValue() - decayPerTick;
                // Removed as soon as it would reach zero or below, so getBonus never sums
                // non-positive entries.
                if (remaining <= 0.0) return true;
                entry.setValue(remaining);
                return false;
            })
        );
    }

    // -------------------------------------------------------------------------
    // Internal helpers
    // -------------------------------------------------------------------------

    private static double decayPerSecond(String itemId) {
        for (FlatulenceConfig.Food food : FlatulenceConfig.INSTANCE.foods) {
            if (food.id.equals(itemId)) return food.decayPerSecond;
        }
        // Used for foods no longer in config, so stale bonuses still wear off.
        return FlatulenceConfig.DEFAULT_FOOD_BONUS_DECAY_PER_SECOND;
    }

    // -------------------------------------------------------------------------
    // Cleanup
    // -------------------------------------------------------------------------

    /** Clean up when a player disconnects. */
    public static void onPlayerDisconnect(UUID id) {
        BONUS.remove(id);
    }
}
