// Stand-in for the game's overlay: keeps the action bar message.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    public Component overlayMessage;

    public void setOverlayMessage(Component message, boolean animate) { overlayMessage = message; }
}
