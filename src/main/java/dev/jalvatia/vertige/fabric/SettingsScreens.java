/*
 * Chooses the settings screen at runtime: Minuit's screen when the Fabric loader reports the
 * minuit mod, otherwise the built-in ConfigScreen, each given the parent to return to.
 */
package dev.jalvatia.vertige.fabric;

import dev.jalvatia.vertige.client.ConfigScreen;
import dev.jalvatia.vertige.minuit.MinuitSettings;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;

/** The settings screen: Minuit's when that mod is loaded, else the built-in one. */
final class SettingsScreens {

    private SettingsScreens() {}

    static Screen create(Screen parent) {
        return FabricLoader.getInstance().isModLoaded("minuit")
            ? MinuitSettings.create(parent) : new ConfigScreen(parent);
    }
}
