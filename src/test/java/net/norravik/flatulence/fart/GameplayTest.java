/*
 * Plays the mod's server-side rules through ticks of a MinecraftServer with three players on one
 * ServerLevel. Outcomes are read from the level's text reports and from FoodFartTracker. Sneak
 * presses drive farts and their cooldown, nearby players build up exposure until nausea, and eaten
 * foods add decaying bonuses to the chance. Tests change config fields mid-test to steer each
 * case, and the handlers see those changes on the following ticks.
 */
package net.norravik.flatulence.fart;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.norravik.flatulence.config.FlatulenceConfig;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The sneak, exposure and food jobs on the stand-in server, through the handlers the mod registered. */
class GameplayTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, level and
     * players. Alex stands at z 0, Sam 3 blocks away inside the default 5-block radius, and Far 20
     * blocks away outside it.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer alex = join("Alex", 0);
    private final ServerPlayer sam = join("Sam", 3);
    private final ServerPlayer far = join("Far", 20);
    private FlatulenceConfig config;

    /**
     * Every press farts unless a test says otherwise, and exposure holds still unless a test turns
     * decay on.
     */
    @BeforeEach
    void certainFarts() {
        config = FlatulenceConfig.INSTANCE = new FlatulenceConfig();
        config.fartChance = 1.0;
        config.fartCooldownTicks = 0;
        config.exposureDecayPerSecond = 0.0;
    }

    private ServerPlayer join(String name, double z) {
        ServerPlayer player = new ServerPlayer(name, level, 0, 64, z);
        server.join(player);
        return player;
    }

    /** Sneak down for one tick, then up for one. */
    private void press(ServerPlayer player) {
        player.setShiftKeyDown(true);
        server.tickServer();
        player.setShiftKeyDown(false);
        server.tickServer();
    }

    private List<String> reports(String kind) {
        return level.reports.stream().filter(report -> report.contains(kind)).toList();
    }

    private void eat(LivingEntity eater, String item) {
        new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(item)))
                .finishUsingItem(level, eater);
    }

    private FlatulenceConfig.Food food(String item) {
        return config.foods.stream().filter(food -> food.id.equals("minecraft:" + item)).findFirst().orElseThrow();
    }

    @Test
    void sneakPressFartsWithSoundAndSmokeBehind() {
        press(alex);
        // Sound at Alex's feet; three particles 0.4 higher and 0.4 toward negative z.
        assertEquals(List.of("sound flatulence:fart (players) at 0.00 64.00 0.00, volume 1.0, pitch 1.0",
                "3 minecraft:noxious_gas particles at 0.00 64.40 -0.40"), level.reports);
    }

    @Test
    void onlyAFreshPressRollsAndOnlyOnceTheCooldownHasPassed() {
        // Holding sneak for three ticks rolls only on the first, so one sound.
        alex.setShiftKeyDown(true);
        for (int i = 0; i < 3; i++) server.tickServer();
        assertEquals(1, reports("sound").size());

        config.fartCooldownTicks = 10;
        alex.setShiftKeyDown(false);
        server.tickServer();
        // This press comes four ticks after the fart, inside the 10-tick cooldown. The press after
        // ten more ticks is sixteen ticks after it and farts.
        press(alex);
        assertEquals(1, reports("sound").size());
        for (int i = 0; i < 10; i++) server.tickServer();
        press(alex);
        assertEquals(2, reports("sound").size());

        config.fartChance = 0.0;
        press(alex);
        assertEquals(2, reports("sound").size());
    }

    @Test
    void fiveActiveEffectsMakeTheReverbFart() {
        for (int i = 0; i < 4; i++)
            alex.addEffect(new MobEffectInstance(Holder.direct(new MobEffect("effect" + i), DataComponentMap.EMPTY),
                    100, 0, false, true));
        press(alex);
        // Four effects give the plain fart; a fifth turns the next fart into the reverb one.
        alex.addEffect(new MobEffectInstance(Holder.direct(new MobEffect("effect4"), DataComponentMap.EMPTY),
                100, 0, false, true));
        press(alex);
        // Cutting at '(' keeps just the sound name.
        assertEquals(List.of("sound flatulence:fart ", "sound flatulence:fart_reverb "),
                reports("sound").stream().map(report -> report.substring(0, report.indexOf('('))).toList());
    }

    @Test
    void exposureInRadiusGivesNauseaAndResets() {
        // One fart of 0.6 stays below the nausea threshold. A second fart, less two ticks of
        // 0.2-per-second decay, crosses it for Sam only, Far being out of range. Sam's exposure
        // then resets, so a third fart brings him back to just 0.6.
        config.exposureIncrement = 0.6;
        config.exposureDecayPerSecond = 0.2;
        press(alex);
        press(alex);
        assertEquals(List.of("Sam gets nausea (level 1) for 200 ticks"), reports(" gets "));
        press(alex);
        assertEquals(1, reports(" gets ").size());
    }

    @Test
    void exposureDecaysNoLowerThanZeroAndIsDroppedOnLeaving() {
        // 20 per second removes 1.0 per tick. Unclamped, exposure would sink below zero, and the
        // two later 0.5 farts could not reach nausea.
        config.exposureDecayPerSecond = 20.0;
        press(alex);
        press(alex);
        config.exposureDecayPerSecond = 0.0;
        press(alex);
        press(alex);
        assertEquals(1, reports("Sam gets").size());

        press(alex);
        // Leaving drops Sam's stored exposure, so after rejoining one 0.5 fart is not enough.
        server.leave(sam);
        server.join(sam);
        press(alex);
        assertEquals(1, reports("Sam gets").size());
    }

    @Test
    void eatingAListedFoodRaisesTheChance() {
        // A 999 bonus turns a 0.001 chance into a certain fart.
        config.fartChance = 0.001;
        food("cooked_beef").bonus = 999.0;
        eat(alex, "cooked_beef");
        assertEquals(999.0, FoodFartTracker.getBonus(alex.getUUID()));
        press(alex);
        assertEquals(1, reports("sound").size());
    }

    @Test
    void foodBonusesAddUpReplaceTheirOwnAndWearOff() {
        // Beef eaten twice counts once, apple is not in the default list and the spider eye was
        // eaten by a non-player, so only beef and rotten flesh add up to 1.3.
        eat(alex, "cooked_beef");
        eat(alex, "rotten_flesh");
        eat(alex, "cooked_beef");
        eat(alex, "apple");
        eat(new LivingEntity(), "spider_eye");
        assertEquals(0.5 + 0.8, FoodFartTracker.getBonus(alex.getUUID()), 1e-9);

        // Rotten flesh at 16 per second loses 0.8 in one tick. With beef taken off the list, the
        // total left after the tick is 0.5 - 0.05 / 20.
        food("rotten_flesh").decayPerSecond = 16.0;
        config.foods.remove(food("cooked_beef"));
        server.tickServer();
        assertEquals(0.5 - 0.05 / 20, FoodFartTracker.getBonus(alex.getUUID()), 1e-9);
    }
}
