/*
 * The settings screen without Minuit: VertigePanel's seven settings, same order, ranges, steps and
 * value texts, on vanilla buttons and sliders. Done and Esc return to the parent; leaving saves.
 */
package dev.jalvatia.vertige.client;

import dev.jalvatia.vertige.core.Settings;
import dev.jalvatia.vertige.core.VertigeCore;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

/** Vertige's settings on vanilla widgets. */
public final class ConfigScreen extends Screen {

    /**
     * Screen shown again when this one closes; onClose passes it to setScreen.
     */
    private final Screen parent;
    /**
     * Top of the next row; init resets it to 32 and each toggle or slider adds 24, so rows stack
     * in call order and Done sits 6 below the last row.
     */
    private int y;

    public ConfigScreen(Screen parent) {
        super(Component.translatable("vertige.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        Settings s = VertigeCore.settings();
        y = 32;
        // Every setter writes straight into the shared Settings object, so a change takes effect
        // at once; it reaches the file only when removed calls save.
        toggle("enabled", s.enabled, v -> s.enabled = v);
        // Intensity is shown and stepped in whole percent, 5 at a time, from 0 up to MAX_INTENSITY
        // times 100, rounded; for example, intensity 1.0 opens at 100.
        slider("intensity", 0, (int) Math.round(Settings.MAX_INTENSITY * 100), 5, s.intensity * 100,
                v -> s.intensity = v / 100.0, v -> Component.literal(v + "%"));
        // Fade-in is held in tenths of a second, so 3 to 50 covers 0.3 s to 5.0 s; riseSeconds 2.0
        // opens at 20 and reads "2.0 s".
        slider("fade_in", 3, 50, 1, s.riseSeconds * 10, v -> s.riseSeconds = v / 10.0,
                v -> Component.translatable("vertige.config.seconds_value", String.format("%.1f", v / 10.0)));
        slider("min_drop", 4, 64, 1, s.minDrop, v -> s.minDrop = v,
                v -> Component.translatable("vertige.config.blocks_value", v));
        slider("look_down", 0, 80, 1, s.minPitch, v -> s.minPitch = v,
                v -> Component.translatable("vertige.config.degrees_value", v));
        toggle("third_person", s.thirdPerson, v -> s.thirdPerson = v);
        toggle("lean", s.lean, v -> s.lean = v);
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), b -> onClose())
                .bounds(width / 2 - 100, y + 6, 200, 20).build());
    }

    private void toggle(String id, boolean value, Consumer<Boolean> set) {
        // A one-element array holds the toggle's state, because the click lambda cannot reassign a
        // captured local; each click flips it, stores it and relabels the button.
        boolean[] on = {value};
        addRenderableWidget(Button.builder(row(id, onOff(value)), b -> {
            set.accept(on[0] = !on[0]);
            b.setMessage(row(id, onOff(on[0])));
        }).bounds(width / 2 - 100, y, 200, 20).build());
        y += 24;
    }

    /** Whole steps from min to max; opens at the current value, clamped. */
    private void slider(String id, int min, int max, int step, double current, IntConsumer set,
                        IntFunction<Component> format) {
        // The current value is rounded, clamped to [min, max] and mapped to the slider's 0 to 1;
        // for min_drop (4 to 64), 8 gives (8 - 4) / 60, about 0.067. Each call here has max above
        // min.
        double start = (Math.max(min, Math.min(max, Math.round(current))) - min) / (double) (max - min);
        // The message starts as null, and the initializer sets the real label; the initializer
        // runs after the super constructor has stored start as value.
        addRenderableWidget(new AbstractSliderButton(width / 2 - 100, y, 200, 20, null, start) {
            { updateMessage(); }

            // Maps the 0 to 1 position back to whole steps from min; for intensity (0 to 150, step
            // 5), a position of 0.5 gives round(75 / 5) * 5 = 75.
            private int stepped() { return min + (int) Math.round(value * (max - min) / step) * step; }

            @Override
            protected void updateMessage() { setMessage(row(id, format.apply(stepped()))); }

            // Called by the vanilla slider when its value changes; it writes the stepped value,
            // not the raw position.
            @Override
            protected void applyValue() { set.accept(stepped()); }
        });
        y += 24;
    }

    private static Component onOff(boolean on) { return Component.translatable(on ? "options.on" : "options.off"); }

    /**
     * Builds "Label: value" through the vanilla generic-value key; the labels come from the
     * vertige.minuit keys.
     */
    private static Component row(String id, Component value) {
        return Component.translatable("options.generic_value", Component.translatable("vertige.minuit." + id), value);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) {
        // The widgets are drawn first, then the title centered 12 pixels from the top.
        super.render(g, mouseX, mouseY, partial);
        g.drawCenteredString(font, title, width / 2, 12, 0xFFFFFF);
    }

    /**
     * Both Done and Esc end up here; with a null parent, setScreen(null) returns to the game.
     */
    @Override
    public void onClose() { minecraft.setScreen(parent); }

    /**
     * Vanilla calls removed whenever this screen is replaced or closed, so each way out saves
     * exactly once.
     */
    @Override
    public void removed() { VertigeCore.save(); }
}
