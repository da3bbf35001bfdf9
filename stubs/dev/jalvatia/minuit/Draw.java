// Minuit stand-in: drawing through the game's GuiGraphics and font.
package dev.jalvatia.minuit;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public record Draw(GuiGraphics graphics, Font font) {
    public void text(String text, int x, int y, int color) { graphics.drawString(font, text, x, y, color); }

    public void centered(String text, int x, int y, int color) { text(text, x - width(text) / 2, y, color); }

    public int width(String text) { return font.width(text); }

    void fill(int x, int y, int w, int h, int color) { graphics.fill(x, y, x + w, y + h, color); }
}
