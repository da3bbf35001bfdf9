// Stand-in for the game's slider: a click sets its value, 0 to 1, from where it lands.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int w, int h, Component message, double value) { super(x, y, w, h, message); this.value = value; }

    @Override
    protected void onClick(double mx, double my) {
        value = Math.max(0, Math.min(1, (mx - x) / width));
        applyValue();
        updateMessage();
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();
}
