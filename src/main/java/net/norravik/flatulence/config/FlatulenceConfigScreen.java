/*
 * Builds the Mod Menu options screen. It shows either six sliders bound to
 * FlatulenceConfig.INSTANCE plus a button for the food list, or only a red notice. The notice
 * appears when the client is in a world it does not host. Each slider's setter writes its rounded
 * value straight into INSTANCE. Nothing reaches disk until the screen is removed, and then
 * removed() saves the whole config, but only if editing was allowed.
 */
package net.norravik.flatulence.config;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.Component;

public class FlatulenceConfigScreen extends OptionsSubScreen {
    /**
     * Fixed when the screen is constructed, so joining or leaving a world while it is open does
     * not change it.
     */
    private final boolean canEdit;

    public FlatulenceConfigScreen(Screen parent) {
        super(parent, Minecraft.getInstance().options, Component.translatable("flatulence.config.title"));
        Minecraft client = Minecraft.getInstance();
        // Editable from the main menu or when this client hosts the world
        canEdit = client.hasSingleplayerServer() || client.level == null;
    }

    @Override
    protected void addOptions() {
        // Without the options list there is nothing to add widgets to, so no options are built.
        if (list == null) return;

        // Read-only case: only the notice is shown and the method returns before any slider
        // exists, so no config value can change and removed() will not save.
        if (!canEdit) {
            Component note = Component.translatable("flatulence.config.hostOnly").withStyle(ChatFormatting.RED);
            list.addSmall(List.of(new CenteredTextWidget(note, getFont())));
            return;
        }

        // The slider spans 0..1 and the label shows a percentage, e.g. 0.3 reads "30%". The setter
        // rounds to two decimals, so 0.347 is stored as 0.35.
        OptionInstance<Double> fartChance = new OptionInstance<>(
                "flatulence.config.fartChance",
                OptionInstance.cachedConstantTooltip(Component.translatable("flatulence.config.fartChance.tooltip")),
                (caption, value) -> Component.translatable("options.generic_value", caption,
                        String.format("%.0f%%", value * 100.0)),
                OptionInstance.UnitDouble.INSTANCE,
                FlatulenceConfig.INSTANCE.fartChance,
                v -> FlatulenceConfig.INSTANCE.fartChance = roundTo(v, 2)
        );

        // Integer slider from 0 to 200 ticks inclusive, written to the config without rounding.
        OptionInstance<Integer> fartCooldownTicks = new OptionInstance<>(
                "flatulence.config.fartCooldownTicks",
                OptionInstance.cachedConstantTooltip(Component.translatable("flatulence.config.fartCooldownTicks.tooltip")),
                (caption, value) -> Component.translatable("options.generic_value", caption,
                        value + " ticks"),
                new OptionInstance.IntRange(0, 200),
                FlatulenceConfig.INSTANCE.fartCooldownTicks,
                value -> FlatulenceConfig.INSTANCE.fartCooldownTicks = value
        );

        // Slider range 0..1 scaled to 0..32 blocks
        OptionInstance<Double> exposureRadius = new OptionInstance<>(
                "flatulence.config.exposureRadius",
                OptionInstance.cachedConstantTooltip(Component.translatable("flatulence.config.exposureRadius.tooltip")),
                (caption, value) -> Component.translatable("options.generic_value", caption,
                        Component.translatable("options.blocks", String.format("%.1f", value))),
                OptionInstance.UnitDouble.INSTANCE.xmap(n -> n * 32.0, v -> v / 32.0),
                FlatulenceConfig.INSTANCE.exposureRadius,
                v -> FlatulenceConfig.INSTANCE.exposureRadius = roundTo(v, 1)
        );

        // Same 0..1 percentage slider as fartChance, e.g. 0.5 reads "50%", rounded to two
        // decimals.
        OptionInstance<Double> exposureIncrement = new OptionInstance<>(
                "flatulence.config.exposureIncrement",
                OptionInstance.cachedConstantTooltip(Component.translatable("flatulence.config.exposureIncrement.tooltip")),
                (caption, value) -> Component.translatable("options.generic_value", caption,
                        String.format("%.0f%%", value * 100.0)),
                OptionInstance.UnitDouble.INSTANCE,
                FlatulenceConfig.INSTANCE.exposureIncrement,
                v -> FlatulenceConfig.INSTANCE.exposureIncrement = roundTo(v, 2)
        );

        // The label shows a per-second percentage, e.g. 0.1 reads "10%/s".
        OptionInstance<Double> exposureDecayPerSecond = new OptionInstance<>(
                "flatulence.config.exposureDecayPerSecond",
                OptionInstance.cachedConstantTooltip(Component.translatable("flatulence.config.exposureDecayPerSecond.tooltip")),
                (caption, value) -> Component.translatable("options.generic_value", caption,
                        String.format("%.0f%%/s", value * 100.0)),
                OptionInstance.UnitDouble.INSTANCE,
                FlatulenceConfig.INSTANCE.exposureDecayPerSecond,
                v -> FlatulenceConfig.INSTANCE.exposureDecayPerSecond = roundTo(v, 2)
        );

        // Integer slider from 0 to 60 seconds.
        OptionInstance<Integer> nauseaDurationSeconds = new OptionInstance<>(
                "flatulence.config.nauseaDurationSeconds",
                OptionInstance.cachedConstantTooltip(Component.translatable("flatulence.config.nauseaDurationSeconds.tooltip")),
                (caption, value) -> Component.translatable("options.generic_value", caption,
                        value + " s"),
                new OptionInstance.IntRange(0, 60),
                FlatulenceConfig.INSTANCE.nauseaDurationSeconds,
                value -> FlatulenceConfig.INSTANCE.nauseaDurationSeconds = value
        );

        // addSmall places options two per row, so these six form three rows.
        list.addSmall(
                fartChance, fartCooldownTicks,
                exposureRadius, exposureIncrement, exposureDecayPerSecond,
                nauseaDurationSeconds
        );

        // The label is built from vanilla translation keys plus literal spaces and an ellipsis.
        // Width 310 makes it span a full row.
        Button foods = Button.builder(Component.translatable("selectWorld.edit")
                        .append(Component.literal(" "))
                        .append(Component.translatable("itemGroup.foodAndDrink"))
                        .append(Component.literal("...")),
                b -> Minecraft.getInstance().gui.setScreen(new FoodListScreen(this))).width(310).build();
        // With no level loaded (main menu), the button is disabled and its tooltip explains why.
        // Since canEdit also requires a hosted or absent world, the food list is reachable only
        // inside a world this client hosts.
        if (Minecraft.getInstance().level == null) {
            foods.active = false;
            foods.setTooltip(Tooltip.create(Component.translatable("flatulence.config.foods.worldOnly", Component.translatable("itemGroup.foodAndDrink"))));
        }
        list.addSmall(List.of(foods));
    }

    @Override
    public void removed() {
        // Saving only when editable keeps the read-only screen from rewriting the file.
        if (canEdit) FlatulenceConfig.save();
    }

    /**
     * Scales by 10^decimals, rounds to the nearest whole number and scales back, e.g. the radius
     * slider at 0.156 gives 4.992. Then 4.992 × 10 = 49.92, which rounds to 50, giving 5.0.
     */
    private static double roundTo(double value, int decimals) {
        double factor = Math.pow(10.0, decimals);
        return Math.round(value * factor) / factor;
    }

    /**
     * Multi-line text widget with centering turned on and a fixed width. The notice's width
     * matches the full-width rows, so its text centers across the list.
     */
    private static class CenteredTextWidget extends MultiLineTextWidget {
        CenteredTextWidget(Component message, Font font) {
            super(message, font);
            this.setCentered(true);
        }

        @Override
        public int getWidth() {
            return 310;
        }
    }
}
