// Stand-in for the game's main class: loads the mods, runs ticks. Args: [ticks] [--minuit].
package net.minecraft.client.main;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;

import java.nio.file.Path;
import java.util.Set;

public final class Main {
    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
        Minecraft mc = start(Path.of("").toAbsolutePath(), args.length > 1 && args[1].equals("--minuit"));
        // Runs a fixed count of ticks then returns, where the game loops until closed.
        for (int i = 0; i < ticks; i++) mc.tick();
        System.out.println("[game] ran " + ticks + " ticks");
    }

    /** A fresh game in {@code gameDir} with the mods loaded. */
    public static Minecraft start(Path gameDir, boolean minuit) throws Exception {
        Minecraft mc = new Minecraft();
        ClientTickEvents.END_CLIENT_TICK.clear();
        for (var mod : new FabricLoader(gameDir, minuit ? Set.of("minuit") : Set.of())
                .getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
        mc.options.keyMappings.forEach(m -> System.out.println("[keys] " + m.name + " (" + m.category.label().getString() + ")"));
        return mc;
    }
}
