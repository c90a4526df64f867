/*
 * Config screen that lists the configured foods, each with a bonus slider, a decay slider and a
 * remove button, and offers an edit box with an autocomplete popup for adding more. init collects
 * the items that carry a consumable component in the current world, fills the list from
 * FlatulenceConfig.INSTANCE.foods and builds the footer. The sliders write straight into the
 * shared Food objects, while add and remove change both INSTANCE.foods and the on-screen list.
 * onClose saves the config. The three autocomplete fields are shared state: updateSuggestions
 * resets them, and rendering, clicks, scrolling and keys read or move them.
 */
package net.norravik.flatulence.config;

import static net.norravik.flatulence.config.FlatulenceConfig.INSTANCE;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ItemDisplayWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentInitializers;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.norravik.flatulence.config.FlatulenceConfig.Food;

import org.jspecify.annotations.NonNull;

public class FoodListScreen extends Screen {
    private static final int ICON_SIZE = 18;
    /**
     * Passed to the list as the entry height; it leaves room around the 20-pixel sliders and
     * buttons.
     */
    private static final int ROW_HEIGHT = 24;
    private static final int SLIDER_WIDTH = 80;
    private static final int SLIDER_HEIGHT = 20;
    private static final int REMOVE_SIZE = 20;
    private static final int GAP = 8;

    private static final int SUGGESTION_LINE_HEIGHT = 12;
    /**
     * The popup shows at most this many lines; longer lists are paged through suggestionScroll.
     */
    private static final int MAX_VISIBLE_SUGGESTIONS = 8;

    private final Screen parent;
    private final HeaderAndFooterLayout layout = new HeaderAndFooterLayout(this);
    private FoodSelectionList foodList;
    private EditBox itemIdBox;

    // Autocomplete state for the item ID box
    private List<String> suggestions = List.of();
    /**
     * Index into suggestions of the highlighted line; reset to 0 whenever the text changes.
     */
    private int selectedSuggestion;
    /**
     * Index of the first visible suggestion line; cycleSuggestion keeps the selection inside the
     * window and mouseScrolled clamps it.
     */
    private int suggestionScroll;

    /**
     * Null when there is no world, which isConsumable treats as accepting every item.
     */
    private Set<Identifier> consumableItems;

    public FoodListScreen(Screen parent) {
        super(Component.translatable("itemGroup.foodAndDrink"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Recomputed on each init, so it reflects the world that is loaded at that moment.
        this.consumableItems = computeConsumableItems(this.minecraft);

        this.layout.addTitleHeader(this.title, this.font);
        // Created with the layout's current sizes; repositionElements resizes it once the layout
        // has been arranged.
        this.foodList = this.layout.addToContents(new FoodSelectionList());

        LinearLayout footer = this.layout.addToFooter(LinearLayout.horizontal().spacing(GAP));
        this.itemIdBox = new EditBox(this.font, 200, 20, Component.translatable("flatulence.config.foods.itemId"));
        this.itemIdBox.setHint(Component.translatable("flatulence.config.foods.itemId.hint"));
        // Called on each text change, so the popup always matches the box contents.
        this.itemIdBox.setResponder(this::updateSuggestions);
        footer.addChild(this.itemIdBox);
        footer.addChild(Button.builder(Component.literal("+"), b -> this.addFood())
                .width(REMOVE_SIZE)
                .build());
        footer.addChild(Button.builder(CommonComponents.GUI_DONE, b -> this.onClose()).build());

        // Registers every layout child, including the list, so each one is drawn and receives
        // input.
        this.layout.visitWidgets(this::addRenderableWidget);
        // Arranges the layout now, because positions are unknown until the first arrangement.
        this.repositionElements();
    }

    // Collects the items that carry a consumable component in the current world.
    // Returns null outside a world, in which case no item is filtered out.
    private static Set<Identifier> computeConsumableItems(Minecraft mc) {
        if (mc.level == null) return null;

        Set<Identifier> result = new HashSet<>();
        // Builds the pending component sets against the level's registries and looks only at the
        // item-keyed ones.
        for (DataComponentInitializers.PendingComponents<?> pending : BuiltInRegistries.DATA_COMPONENT_INITIALIZERS.build(mc.level.registryAccess()))
            if (pending.key().equals(Registries.ITEM))
                //noinspection unchecked
                ((DataComponentInitializers.PendingComponents<Item>) pending).forEach((item, components) -> {
                    if (components.has(DataComponents.CONSUMABLE))
                        result.add(item.key().identifier());
                });

        return result;
    }

    @Override
    protected void repositionElements() {
        this.layout.arrangeElements();
        // foodList is null until init assigns it.
        if (this.foodList != null)
            this.foodList.updateSize(this.width, this.layout);
    }

    private void addFood() {
        String raw = this.itemIdBox.getValue().trim();
        // Blank input does nothing and leaves the box as it is.
        if (raw.isEmpty()) return;

        // Input without a colon gets the default namespace, so "apple" is read as
        // "minecraft:apple". tryParse and tryBuild return null for malformed input, and such input is
        // ignored without clearing the box.
        Identifier id = raw.contains(":") ? Identifier.tryParse(raw) : Identifier.tryBuild("minecraft", raw);
        // The item must parse, exist in the item registry and be consumable in the current world,
        // or any item is accepted when there is no world.
        if (id != null
                && BuiltInRegistries.ITEM.containsKey(id)
                && isConsumable(id)) {
            String serialized = id.toString();
            // The comparison uses the serialized form, so "apple" and "minecraft:apple" count as
            // the same entry.
            boolean exists = FlatulenceConfig.INSTANCE.foods.stream()
                    .anyMatch(f -> f.id.equals(serialized));
            // A duplicate adds nothing, but the box is still cleared below.
            if (!exists) {
                FlatulenceConfig.Food food = new FlatulenceConfig.Food(serialized,
                        FlatulenceConfig.DEFAULT_FOOD_BONUS, FlatulenceConfig.DEFAULT_FOOD_BONUS_DECAY_PER_SECOND);
                FlatulenceConfig.INSTANCE.foods.add(food);
                // Adding to both the config list and the screen list keeps them in step; the
                // remove button undoes both.
                this.foodList.addFoodEntry(food);
            }
            this.itemIdBox.setValue("");
        }
    }

    @Override
    public void onClose() {
        // Saved before returning to the parent screen, so edits made here are written on every
        // close.
        FlatulenceConfig.save();
        this.minecraft.gui.setScreen(this.parent);
    }

    private void updateSuggestions(String text) {
        // Lowercased so that typed capitals still match identifiers.
        String query = text.trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            this.suggestions = List.of();
        } else {
            // With a colon the query is matched against the full "namespace:path". Without one, it
            // matches the start of any namespace, or a word of the path for the minecraft
            // namespace only. For example, "apple" finds minecraft:golden_apple.
            boolean explicitNs = query.indexOf(':') >= 0;
            List<String> matches = new ArrayList<>();
            for (Identifier id : BuiltInRegistries.ITEM.keySet()) {
                if (!isConsumable(id)) continue;
                boolean match;
                if (explicitNs) {
                    match = matchesWordStart(query, id.toString());
                } else {
                    match = matchesWordStart(query, id.getNamespace())
                            || id.getNamespace().equals("minecraft")
                            && matchesWordStart(query, id.getPath());
                }
                if (match) matches.add(id.toString());
            }
            // Sorted alphabetically by the full identifier string.
            matches.sort(Comparator.naturalOrder());
            this.suggestions = matches;
        }
        // Both indices go back to 0 so they stay valid for the new list.
        this.selectedSuggestion = 0;
        this.suggestionScroll = 0;
    }

    private boolean isConsumable(Identifier itemId) {
        // A null set means there is no world, so nothing is filtered out.
        return consumableItems == null
                || consumableItems.contains(itemId);
    }

    // Matches the input against the start of the candidate or of any part after an underscore.
    private static boolean matchesWordStart(String query, String candidate) {
        // For example, the query "apple" against "golden_apple" fails at 0, then indexOf finds '_'
        // at 6, from becomes 7 and the match succeeds. "pineapple" has no underscore and fails.
        int from = 0;
        while (!candidate.startsWith(query, from)) {
            from = candidate.indexOf('_', from);
            if (from < 0) return false;
            from++;
        }
        return true;
    }

    private void applySuggestion(String suggestion) {
        this.itemIdBox.setValue(suggestion);
        // The cursor is moved to the end so typing continues after the inserted identifier.
        this.itemIdBox.setCursorPosition(suggestion.length());
        // Cleared after setValue, so the popup stays closed even if the responder has refilled the
        // list.
        this.suggestions = List.of();
    }

    /**
     * Callers must make sure suggestions is non-empty, because its size is used as the modulus.
     */
    private void cycleSuggestion(int delta) {
        int size = this.suggestions.size();
        // The double modulo wraps negative steps: selection 0, delta -1 and size 5 give (-1 % 5 +
        // 5) % 5 = 4.
        this.selectedSuggestion = ((this.selectedSuggestion + delta) % size + size) % size;
        int windowSize = Math.min(size, MAX_VISIBLE_SUGGESTIONS);
        // This keeps the window following the selection. With 20 suggestions and a window of 8,
        // moving to index 8 sets the scroll to 1. Wrapping from 0 to 19 sets it to 12.
        if (this.selectedSuggestion < this.suggestionScroll) {
            this.suggestionScroll = this.selectedSuggestion;
        } else if (this.selectedSuggestion >= this.suggestionScroll + windowSize) {
            this.suggestionScroll = this.selectedSuggestion - windowSize + 1;
        }
    }

    private int suggestionsWidth() {
        // The popup is at least as wide as the box; the +4 covers the 2-pixel text inset on each
        // side.
        int maxWidth = this.itemIdBox.getWidth();
        for (String s : this.suggestions)
            maxWidth = Math.max(maxWidth, this.font.width(s) + 4);
        return maxWidth;
    }

    @Override
    public void extractRenderState(@NonNull GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
        super.extractRenderState(graphics, mouseX, mouseY, a);

        // Drawn after super, so the popup lies on top of the widgets; it shows only while the box
        // is focused and has matches.
        if (!this.itemIdBox.isFocused() || this.suggestions.isEmpty()) return;

        int visibleLines = Math.min(this.suggestions.size(), MAX_VISIBLE_SUGGESTIONS);
        int popupWidth = suggestionsWidth();
        int popupX = this.itemIdBox.getX();
        // The popup grows upward from the box's top edge: 8 lines place it 96 pixels above.
        int popupY = this.itemIdBox.getY() - visibleLines * SUGGESTION_LINE_HEIGHT;

        graphics.fill(popupX, popupY, popupX + popupWidth, popupY + visibleLines * SUGGESTION_LINE_HEIGHT,
                0xC0000000);
        for (int i = 0; i < visibleLines; i++) {
            int idx = i + this.suggestionScroll;
            // The highlighted line is yellow and the rest are grey.
            int color = idx == this.selectedSuggestion ? 0xFFFFFF00 : 0xFFAAAAAA;
            graphics.text(this.font, this.suggestions.get(idx),
                    popupX + 2, popupY + 2 + i * SUGGESTION_LINE_HEIGHT, color);
        }
    }

    @Override
    public boolean mouseClicked(@NonNull MouseButtonEvent event, boolean doubleClick) {
        if (this.itemIdBox.isFocused() && !this.suggestions.isEmpty()) {
            int visibleLines = Math.min(this.suggestions.size(), MAX_VISIBLE_SUGGESTIONS);
            int popupWidth = suggestionsWidth();
            int popupX = this.itemIdBox.getX();
            // The same geometry as in extractRenderState, so clicks line up with the drawn lines.
            int popupY = this.itemIdBox.getY() - visibleLines * SUGGESTION_LINE_HEIGHT;

            if (event.x() >= popupX && event.x() < popupX + popupWidth
                    && event.y() >= popupY && event.y() < popupY + visibleLines * SUGGESTION_LINE_HEIGHT) {
                // The row is the offset divided by the line height, plus the scroll. A click 30
                // pixels below the top with scroll 3 gives 2 + 3 = 5.
                int idx = (int) ((event.y() - popupY) / SUGGESTION_LINE_HEIGHT) + this.suggestionScroll;
                if (idx >= 0 && idx < this.suggestions.size())
                    this.applySuggestion(this.suggestions.get(idx));
                // Any click inside the popup is consumed, so the widgets beneath it never see it.
                return true;
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (this.itemIdBox.isFocused() && !this.suggestions.isEmpty()) {
            int windowSize = Math.min(this.suggestions.size(), MAX_VISIBLE_SUGGESTIONS);
            int maxScroll = Math.max(0, this.suggestions.size() - windowSize);
            // Scrolling the wheel up (positive scrollY) lowers the index, and the result is
            // clamped to the range 0 to size minus window. With 20 suggestions, maxScroll is 12.
            this.suggestionScroll = Mth.clamp((int) (this.suggestionScroll - scrollY), 0, maxScroll);
            // While the popup is shown, the wheel always scrolls the popup and never the food
            // list.
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean keyPressed(@NonNull KeyEvent input) {
        // Without a visible popup, keys get the default screen handling.
        if (!this.itemIdBox.isFocused() || this.suggestions.isEmpty())
            return super.keyPressed(input);

        if (input.isUp()) {
            this.cycleSuggestion(-1);
            return true;
        }
        if (input.isDown()) {
            this.cycleSuggestion(+1);
            return true;
        }
        // The focus-cycling key accepts the highlighted suggestion instead of moving focus.
        if (input.isCycleFocus()) {
            this.applySuggestion(this.suggestions.get(this.selectedSuggestion));
            return true;
        }
        // Escape only hides the popup; a further press falls through to the default handling.
        if (input.isEscape()) {
            this.suggestions = List.of();
            return true;
        }

        return super.keyPressed(input);
    }

    /**
     * For example, roundTo(0.456, 2) gives round(45.6) / 100 = 0.46.
     */
    private static double roundTo(double value, int decimals) {
        double factor = Math.pow(10, decimals);
        return Math.round(value * factor) / factor;
    }

    /**
     * Whole values print with no decimals (2.0 as "2"); others print with one decimal (2.5 as
     * "2.5", 2.345 as "2.3").
     */
    private static String formatNumber(double v) {
        return v == Math.rint(v)
                ? String.format("%.0f", v)
                : String.format("%.1f", v);
    }

    /**
     * Base for the two per-food sliders: it holds the Food being edited and the other slider of
     * the same row.
     */
    private abstract static class FoodSlider extends AbstractSliderButton {
        final Food food;
        /**
         * Set by FoodEntry after both sliders exist; null until then, which applyValue checks for.
         */
        FoodSlider peer;

        FoodSlider(double value, Food food) {
            super(0, 0, SLIDER_WIDTH, SLIDER_HEIGHT, CommonComponents.EMPTY, value);
            this.food = food;
        }

        /**
         * Built from the Food's current values, so each call reflects the latest slider positions.
         */
        abstract Tooltip buildTooltip();

        void updateTooltip() {
            this.setTooltip(this.buildTooltip());
        }
    }

    private static final class BonusSlider extends FoodSlider {
        BonusSlider(Food food) {
            // The stored bonus is clamped into the slider's 0 to 1 range.
            super(Mth.clamp(food.bonus, 0, 1), food);
            this.updateMessage();
        }

        @Override
        protected void updateMessage() {
            this.setMessage(Component.translatable("flatulence.config.foods.bonus",
                    String.format("%.0f", this.value * 100)));
        }

        @Override
        protected void applyValue() {
            // Stored rounded to two decimals. The peer is refreshed too, because the decay tooltip
            // reads the bonus.
            this.food.bonus = roundTo(this.value, 2);
            this.updateTooltip();
            if (this.peer != null)
                this.peer.updateTooltip();
        }

        @Override
        Tooltip buildTooltip() {
            double fartChance = INSTANCE.fartChance;
            double bonus = this.food.bonus;
            // For example, a fart chance of 0.2 and a bonus of 0.5 give an increment of 0.1 and a
            // total of 0.3, shown as 30%, 20% and 10%. The total is capped at 100%.
            double increment = fartChance * bonus;
            double increased = Math.min(1, fartChance + increment);
            var impact = Component.translatable("flatulence.config.foods.bonus.impact",
                            Component.literal(String.format("%.0f%%", increased * 100)).withStyle(ChatFormatting.GREEN),
                            Component.literal(String.format("%.0f%%", fartChance * 100)),
                            Component.literal(String.format("%.0f%%", increment * 100)).withStyle(ChatFormatting.GOLD))
                    .withStyle(ChatFormatting.WHITE);
            return Tooltip.create(Component.translatable("flatulence.config.foods.bonus.tooltip")
                    .append(Component.literal("\n\n"))
                    .append(impact));
        }
    }

    private static final class DecaySlider extends FoodSlider {
        DecaySlider(Food food) {
            super(Mth.clamp(food.decayPerSecond, 0, 1), food);
            this.updateMessage();
        }

        @Override
        protected void updateMessage() {
            this.setMessage(Component.translatable("flatulence.config.foods.decay",
                    String.format("%.0f", this.value * 100)));
        }

        @Override
        protected void applyValue() {
            // Stored rounded to two decimals, and both tooltips are rebuilt as the bonus slider
            // does.
            this.food.decayPerSecond = roundTo(this.value, 2);
            this.updateTooltip();
            if (this.peer != null)
                this.peer.updateTooltip();
        }

        @Override
        Tooltip buildTooltip() {
            double bonus = this.food.bonus;
            double decay = this.food.decayPerSecond;
            MutableComponent impact;
            // A zero bonus has no effect to time. A zero decay means the bonus never wears off.
            // Otherwise the duration is bonus divided by decay: 0.5 / 0.2 = 2.5, shown as "2.5".
            if (bonus <= 0) {
                impact = Component.translatable("flatulence.config.foods.decay.impact.none");
            } else if (decay <= 0) {
                impact = Component.translatable("flatulence.config.foods.decay.impact.permanent");
            } else {
                double maxTime = bonus / decay;
                String time = formatNumber(maxTime);
                impact = Component.translatable("flatulence.config.foods.decay.impact",
                        Component.literal(time).withStyle(ChatFormatting.GREEN));
            }
            return Tooltip.create(Component.translatable("flatulence.config.foods.decay.tooltip")
                    .append(Component.literal("\n\n"))
                    .append(impact.withStyle(ChatFormatting.WHITE)));
        }
    }

    /**
     * Inner class, so it can read the screen's width and layout; the constructor adds one entry
     * per configured food.
     */
    private class FoodSelectionList extends ContainerObjectSelectionList<FoodSelectionList.FoodEntry> {
        FoodSelectionList() {
            super(Minecraft.getInstance(), FoodListScreen.this.width,
                    FoodListScreen.this.layout.getContentHeight(),
                    FoodListScreen.this.layout.getHeaderHeight(),
                    ROW_HEIGHT);

            for (Food food : INSTANCE.foods)
                this.addEntry(new FoodEntry(food));
        }

        @Override
        public int getRowWidth() {
            // Fixed row width; the 222-pixel row laid out in extractContent is centred within it.
            return 280;
        }

        void addFoodEntry(Food food) {
            this.addEntry(new FoodEntry(food));
        }

        private class FoodEntry extends ContainerObjectSelectionList.Entry<FoodEntry> {
            private final ItemDisplayWidget icon;
            private final BonusSlider bonusSlider;
            private final DecaySlider decaySlider;
            private final Button removeButton;
            private final List<AbstractWidget> children;

            FoodEntry(Food food) {
                // An identifier that does not parse falls back to air.
                Identifier id = Identifier.tryParse(food.id);
                Item item = id != null ? BuiltInRegistries.ITEM.getValue(id) : Items.AIR;
                // The icon stack gets explicit name and model components taken from the item's
                // description id and registry key, attached through Holder.direct.
                DataComponentMap components = DataComponentMap.builder()
                        .set(DataComponents.ITEM_NAME, Component.translatable(item.getDescriptionId()))
                        .set(DataComponents.ITEM_MODEL, BuiltInRegistries.ITEM.getKey(item))
                        .build();
                ItemStack decorated = new ItemStack(Holder.direct(item, components));
                this.icon = new ItemDisplayWidget(Minecraft.getInstance(), 0, 0,
                        ICON_SIZE, ICON_SIZE, decorated.getHoverName(), decorated, false, true);
                // Inactive, so the icon does not respond to clicks.
                this.icon.active = false;

                this.bonusSlider = new BonusSlider(food);
                this.decaySlider = new DecaySlider(food);
                // The peers are linked both ways before the first tooltips are built, so a change
                // to either slider refreshes both tooltips.
                this.bonusSlider.peer = this.decaySlider;
                this.decaySlider.peer = this.bonusSlider;
                this.bonusSlider.updateTooltip();
                this.decaySlider.updateTooltip();

                this.removeButton = Button.builder(Component.literal("-"), b -> {
                    // Removes the food from the config and this row from the list; it is saved on
                    // close like any other edit.
                    INSTANCE.foods.remove(food);
                    FoodSelectionList.this.removeEntry(this);
                }).size(REMOVE_SIZE, REMOVE_SIZE).build();

                // One list serves both input and narration.
                this.children = List.of(this.icon, this.bonusSlider, this.decaySlider, this.removeButton);
            }

            @Override
            public @NonNull List<? extends GuiEventListener> children() {
                return this.children;
            }

            @Override
            public @NonNull List<? extends NarratableEntry> narratables() {
                return this.children;
            }

            @Override
            public void extractContent(@NonNull GuiGraphicsExtractor graphics, int mouseX, int mouseY,
                    boolean hovered, float a) {
                int sliderY = getContentY() + (getContentHeight() - SLIDER_HEIGHT) / 2;
                int removeY = getContentYMiddle() - REMOVE_SIZE / 2;
                // 18 + 8 + 80 + 8 + 80 + 8 + 20 = 222 pixels, centred horizontally in the row's
                // content area.
                int rowW = ICON_SIZE + GAP + SLIDER_WIDTH + GAP + SLIDER_WIDTH + GAP + REMOVE_SIZE;
                int x = getContentX() + (getContentWidth() - rowW) / 2;

                // Positions are set on each frame before drawing, because rows move as the list
                // scrolls and their coordinates are known only here.
                this.icon.setX(x);
                this.icon.setY(getContentY() + (getContentHeight() - ICON_SIZE) / 2);
                this.icon.extractRenderState(graphics, mouseX, mouseY, a);
                x += ICON_SIZE + GAP;

                this.bonusSlider.setX(x);
                this.bonusSlider.setY(sliderY);
                this.bonusSlider.extractRenderState(graphics, mouseX, mouseY, a);
                x += SLIDER_WIDTH + GAP;

                this.decaySlider.setX(x);
                this.decaySlider.setY(sliderY);
                this.decaySlider.extractRenderState(graphics, mouseX, mouseY, a);
                x += SLIDER_WIDTH + GAP;

                this.removeButton.setX(x);
                this.removeButton.setY(removeY);
                this.removeButton.extractRenderState(graphics, mouseX, mouseY, a);
            }
        }
    }
}
