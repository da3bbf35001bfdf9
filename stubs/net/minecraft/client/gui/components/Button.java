// Stand-in for the game's button: runs its action when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(int[] b, Component message, OnPress onPress) { super(b[0], b[1], b[2], b[3], message); this.onPress = onPress; }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }

    @Override
    protected void onClick(double mx, double my) { onPress.onPress(this); }

    public interface OnPress { void onPress(Button button); }

    public record Builder(Component message, OnPress onPress, int... bounds) {
        public Builder bounds(int x, int y, int w, int h) { return new Builder(message, onPress, x, y, w, h); }

        /**
         * Unset bounds throw here; the game's builder defaults to 150 by 20.
         */
        public Button build() { return new Button(bounds, message, onPress); }
    }
}
