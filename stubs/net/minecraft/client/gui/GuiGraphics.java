// Stand-in for the game's drawing: records the text drawn; fills draw nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void drawString(Font font, String text, int x, int y, int color) { drawn.add(text); }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawn.add(text.getString()); }

    public void fill(int x0, int y0, int x1, int y1, int color) {}
}
