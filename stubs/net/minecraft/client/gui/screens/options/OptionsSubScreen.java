// Stand-in for Minecraft's OptionsSubScreen: a title, a list of options that the subclass fills in
// addOptions(), and a Done button that goes back to the screen it was opened from.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public abstract class OptionsSubScreen extends Screen {
    protected final Screen lastScreen;
    protected final Minecraft.Options options;
    protected final HeaderAndFooterLayout layout = new HeaderAndFooterLayout(this);
    protected OptionsList list;

    public OptionsSubScreen(Screen lastScreen, Minecraft.Options options, Component title) {
        super(title);
        this.lastScreen = lastScreen;
        this.options = options;
    }

    @Override
    protected void init() {
        layout.addTitleHeader(title, font);
        list = layout.addToContents(new OptionsList(minecraft, width, layout));
        addOptions();
        layout.addToFooter(Button.builder(CommonComponents.GUI_DONE, button -> onClose()).width(200).build());
        layout.visitWidgets(this::addRenderableWidget);
        repositionElements();
    }

    protected abstract void addOptions();

    @Override
    protected void repositionElements() {
        layout.arrangeElements();
        list.updateSize(width, layout);
    }

    @Override
    public void onClose() {
        // Unlike the game's options screen, which also saves the options when it is removed, this
        // stub only switches back to the screen it came from.
        minecraft.gui.setScreen(lastScreen);
    }
}
