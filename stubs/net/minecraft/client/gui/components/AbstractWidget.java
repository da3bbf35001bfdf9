// Stand-in for the game's widget: a box with a message, drawn and clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final int x, y, width, height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
    }

    public void setMessage(Component message) { this.message = message; }

    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) {
        g.drawCenteredString(null, message, x + width / 2, y + 6, -1);
    }

    /**
     * Any button counts here, with no active or visible check, unlike the game's widget.
     */
    public boolean mouseClicked(double mx, double my, int button) {
        boolean in = mx >= x && my >= y && mx < x + width && my < y + height;
        if (in) onClick(mx, my);
        return in;
    }

    protected abstract void onClick(double mx, double my);
}
