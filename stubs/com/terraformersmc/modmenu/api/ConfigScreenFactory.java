// Stand-in for ModMenu's factory of a mod's settings screen over the mods screen.
package com.terraformersmc.modmenu.api;

public interface ConfigScreenFactory<S extends net.minecraft.client.gui.screens.Screen> {
    S create(net.minecraft.client.gui.screens.Screen parent);
}
