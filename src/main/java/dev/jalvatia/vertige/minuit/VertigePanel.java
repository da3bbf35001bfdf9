/*
 * Lays out the Vertige settings as fixed rows. Each toggle or slider call places its controls at
 * the current y and returns the next row's y, and the constructor carries that value through seven
 * rows before placing the Reset and Done buttons below them. Controls write straight into the
 * shared settings object through setter lambdas. In the traditional look, sliders carry no text,
 * and drawBackground paints their formatted values from parallel lists filled during construction.
 */
package dev.jalvatia.vertige.minuit;

import dev.jalvatia.minuit.Box;
import dev.jalvatia.minuit.ButtonComponent;
import dev.jalvatia.minuit.Draw;
import dev.jalvatia.minuit.PanelComponent;
import dev.jalvatia.minuit.SliderComponent;
import dev.jalvatia.minuit.TextComponent;
import dev.jalvatia.minuit.Theme;
import dev.jalvatia.minuit.ToggleComponent;
import dev.jalvatia.minuit.Words;
import dev.jalvatia.vertige.core.Settings;
import dev.jalvatia.vertige.core.VertigeCore;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

/** The Vertige settings panel. */
final class VertigePanel extends PanelComponent {
    static final int WIDTH = 280;
    private static final int ROW = 22;
    private static final int TOP = 24;
    private static final int ROWS = 7;
    /**
     * Seven rows of 22 below a 24-pixel title band, plus 30 for the buttons: 24 + 154 + 30 = 208.
     */
    static final int HEIGHT = TOP + ROWS * ROW + 30;

    private static final int LABEL_X = 10;
    private static final int CONTROL_X = 116;
    private static final int VALUE_W = 52;
    /**
     * Right edge of the value column, at 270; readouts are right-aligned against it.
     */
    private static final int VALUE_RIGHT = WIDTH - 10;
    private static final int SLIDER_W = 126;

    private final boolean gameLook;
    /**
     * Index i in all three lists refers to the same slider, its formatter and its row y, so they
     * must always be appended together.
     */
    private final List<SliderComponent> sliders = new ArrayList<>();
    private final List<IntFunction<String>> formats = new ArrayList<>();
    private final List<Integer> rowsY = new ArrayList<>();

    VertigePanel(Theme theme, Words words, int left, int top, Runnable reset, Runnable done) {
        super(theme, words, left, top);
        // Read before any row is built, because slider() uses it to choose the width and the
        // labelling.
        gameLook = theme.frame().gameWidgets();
        Settings s = VertigeCore.settings();
        int y = TOP;
        y = toggle("enabled", null, s.enabled, v -> s.enabled = v, y);
        // Intensity is stored as a fraction but edited in whole percent, 0 to 150 in steps of 5,
        // so 0.8 shows as 80 and is written back as 0.8.
        y = slider("intensity", null, 0, (int) Math.round(Settings.MAX_INTENSITY * 100), 5,
                (int) Math.round(s.intensity * 100), v -> s.intensity = v / 100.0, v -> v + "%", y);
        // Fade-in is edited in tenths of a second, where 3 to 50 means 0.3 to 5.0 s; 1.25 s rounds
        // to 13 and is stored back as 1.3.
        y = slider("fade_in", "vertige.minuit.fade_in.tip", 3, 50, 1,
                (int) Math.round(s.riseSeconds * 10), v -> s.riseSeconds = v / 10.0,
                v -> words.get("vertige.config.seconds_value", String.format("%.1f", v / 10.0)), y);
        y = slider("min_drop", null, 4, 64, 1, (int) Math.round(s.minDrop),
                v -> s.minDrop = v, v -> words.get("vertige.config.blocks_value", v), y);
        y = slider("look_down", "vertige.minuit.look_down.tip", 0, 80, 1,
                (int) Math.round(s.minPitch), v -> s.minPitch = v,
                v -> words.get("vertige.config.degrees_value", v), y);
        y = toggle("third_person", null, s.thirdPerson, v -> s.thirdPerson = v, y);
        y = toggle("lean", "vertige.minuit.lean.tip", s.lean, v -> s.lean = v, y);
        // After seven rows y is 178, so both buttons sit at 184 and end at 204, inside the
        // 208-pixel height.
        add(new ButtonComponent(at(new Box("reset", 56, y + 6, 80, 20)),
                words.get("vertige.minuit.reset"), reset));
        add(new ButtonComponent(at(new Box("done", 144, y + 6, 80, 20)),
                words.get("gui.done"), done).role(ButtonComponent.Role.PRIMARY));
    }

    private int toggle(String id, String tipKey, boolean value, Consumer<Boolean> set, int y) {
        ToggleComponent toggle = (ToggleComponent) add(new ToggleComponent(at(new Box(id, LABEL_X, y, WIDTH - 20, 20)),
                words.get("vertige.minuit." + id), value, set));
        if (tipKey != null) toggle.tooltip(words.get(tipKey));
        return y + ROW;
    }

    private int slider(String id, String tipKey, int min, int max, int step, int value,
                       IntConsumer set, IntFunction<String> format, int y) {
        // Clamps the initial value into range, so a stored minDrop of 100 opens the slider at 64.
        value = Math.max(min, Math.min(max, value));
        // The game look stretches the slider to the panel's right margin,
        // since its value label sits inside the bar.
        int width = gameLook ? VALUE_RIGHT - CONTROL_X : SLIDER_W;
        // Game style: the formatted value IS the slider's own text.
        SliderComponent slider = (SliderComponent) add(new SliderComponent(at(new Box(id, CONTROL_X, y, width, 20)),
                min, max, value, set).step(step).label(gameLook ? format : v -> ""));
        if (!gameLook) {
            // Traditional style keeps the value as a right-aligned column,
            // drawn beside the unlabelled slider.
            sliders.add(slider);
            formats.add(format);
            rowsY.add(y);
        }
        // The caption sits in the left column, 6 pixels down, to line up with the 20-pixel
        // control.
        TextComponent label = (TextComponent) add(new TextComponent(at(new Box(id + "_label", LABEL_X, y + 6, 100, 10)),
                words.get("vertige.minuit." + id)));
        if (tipKey != null) {
            label.tooltip(words.get(tipKey));
            slider.tooltip(words.get(tipKey)); // hovering the bar too, not just the caption
        }
        return y + ROW;
    }

    @Override
    public int width() { return WIDTH; }

    @Override
    public int height() { return HEIGHT; }

    @Override
    protected void drawBackground(Draw d, int mx, int my) {
        theme.frame().panel(d, theme.palette(), left, top, WIDTH, HEIGHT);
        d.centered(words.get("vertige.config.title"), left + WIDTH / 2, top + 9, theme.palette().text());
        // The slider column: a right-aligned readout per slider (traditional
        // style only; the game style already shows it on the bar itself).
        for (int i = 0; i < sliders.size(); i++) {
            SliderComponent slider = sliders.get(i);
            String value = formats.get(i).apply(slider.value());
            // Subtracting the text width from VALUE_RIGHT right-aligns each readout, and the
            // 7-pixel offset lines it up with its slider row.
            d.text(value, left + VALUE_RIGHT - d.width(value),
                    top + rowsY.get(i) + 7, theme.palette().text());
        }
    }
}
