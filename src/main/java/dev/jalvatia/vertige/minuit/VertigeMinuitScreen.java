/*
 * Hosts the Vertige settings on a Minuit screen. Each build centres a fresh VertigePanel and keeps
 * a reference to it, so Esc can close an open overlay before leaving. Leaving always returns to
 * the parent, and removing the screen persists the settings through VertigeCore.save.
 */
package dev.jalvatia.vertige.minuit;

import dev.jalvatia.minuit.PanelComponent;
import dev.jalvatia.minuit.Themes;
import dev.jalvatia.minuit.client.MinuitScreen;
import dev.jalvatia.vertige.core.VertigeCore;

import net.minecraft.client.gui.screens.Screen;

/** Minuit screen that keeps a handle on its panel so Esc can close its overlays. */
final class VertigeMinuitScreen extends MinuitScreen {
    private static final String THEME = "vertige";

    private final Screen parent;
    private PanelComponent panel;

    VertigeMinuitScreen(Screen parent) {
        super("vertige.config.title");
        this.parent = parent;
        // The guard keeps the theme from being registered twice when the screen is rebuilt, for
        // example after Reset opens a new instance.
        if (!Themes.isRegistered(THEME)) Themes.register(Themes.defaultTheme().as(THEME), "Vertige");
    }

    @Override
    protected PanelComponent build(int w, int h) {
        // Reset restores the defaults and then opens a new screen with the same parent, so every
        // control is built again from the reset values.
        panel = new VertigePanel(Themes.byId(THEME), words(), (w - VertigePanel.WIDTH) / 2,
                (h - VertigePanel.HEIGHT) / 2,
                () -> { VertigeCore.settings().reset(); MinuitScreen.show(new VertigeMinuitScreen(parent)); },
                () -> MinuitScreen.show(parent));
        return panel;
    }

    @Override
    public void onClose() {
        // Esc first backs out of an open overlay before leaving the screen.
        if (panel != null && panel.closeOverlay()) return;
        MinuitScreen.show(parent);
    }

    @Override
    public void removed() {
        super.removed();
        // Runs on every exit path, including Done and Reset, so edits are saved without a separate
        // save button.
        VertigeCore.save();
    }
}
