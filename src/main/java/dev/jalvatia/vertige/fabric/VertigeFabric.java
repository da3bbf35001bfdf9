/*
 * Client entry point on Fabric. It initialises the shared core from the Fabric config directory,
 * registers two key mappings under one category, and drives everything from the end-of-client-tick
 * event. Each tick first handles key presses, then runs the per-tick client update.
 */
package dev.jalvatia.vertige.fabric;

import com.mojang.blaze3d.platform.InputConstants;

import dev.jalvatia.vertige.client.Vertige;
import dev.jalvatia.vertige.core.VertigeCore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public final class VertigeFabric implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Runs first, so the settings are loaded before any tick uses them.
        VertigeCore.init(FabricLoader.getInstance().getConfigDir());

        KeyMapping.Category category = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath("vertige", "main"));
        // InputConstants.UNKNOWN leaves the key unbound until the player assigns one.
        KeyMapping toggle = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.vertige.toggle", InputConstants.UNKNOWN.getValue(), category));
        KeyMapping settings = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.vertige.settings", InputConstants.UNKNOWN.getValue(), category));

        // The loops handle every queued press, so two presses in one tick toggle twice; the
        // settings screen opens with no parent screen.
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            while (toggle.consumeClick()) Vertige.toggle(mc);
            while (settings.consumeClick()) mc.setScreenAndShow(SettingsScreens.create(null));
            Vertige.tick(mc);
        });
    }
}
