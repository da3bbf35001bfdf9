/*
 * Lets ModMenu open the same settings screen as the key mapping, passing SettingsScreens.create as
 * the factory that receives the mods screen as its parent.
 */
package dev.jalvatia.vertige.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/** ModMenu support: open the settings from the vertige entry in the mods screen. */
public final class VertigeModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return SettingsScreens::create;
    }
}
