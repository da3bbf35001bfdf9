/*
 * Static entry point that returns a new Vertige config screen, which returns to the given parent
 * when left.
 */
package dev.jalvatia.vertige.minuit;

import net.minecraft.client.gui.screens.Screen;

/** Vertige's config screen, driven by Minuit. */
public final class MinuitSettings {
    private MinuitSettings() {}

    /** Creates the config screen, returning to {@code parent} when it is left. */
    public static Screen create(Screen parent) {
        return new VertigeMinuitScreen(parent);
    }
}
