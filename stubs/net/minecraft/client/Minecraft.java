// Stand-in for the game client; each tick fires END_CLIENT_TICK.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }

    public void setScreen(Screen next) {
        if (screen != null) screen.removed();
        screen = next;
        // Screens get a fixed 480 by 270, not the scaled window size.
        if (next != null) next.init(this, 480, 270);
    }

    public void setScreenAndShow(Screen next) { setScreen(next); }

    /** A key press: to the screen shown, else to the key mappings. */
    public void pressKey(int key) {
        if (screen != null) screen.keyPressed(key, 0, 0);
        else options.keyMappings.forEach(m -> m.click(key));
    }

    public void tick() {
        // Only players' tick counts advance here, unlike a real world tick.
        if (level != null) level.players().forEach(p -> p.tickCount++);
        ClientTickEvents.END_CLIENT_TICK.forEach(h -> h.onEndTick(this));
    }
}
