// Minuit stand-in: a bar holding a whole number; a click sets it, in steps, from where it lands.
package dev.jalvatia.minuit;

import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class SliderComponent extends Component {
    private final int min, max;
    private final IntConsumer set;
    private int value, step = 1;
    private IntFunction<String> label = String::valueOf;

    public SliderComponent(Box box, int min, int max, int value, IntConsumer set) {
        super(box); this.min = min; this.max = max; this.value = value; this.set = set;
    }

    public SliderComponent step(int step) { this.step = step; return this; }

    /** The text on the bar; an empty one leaves it bare. */
    public SliderComponent label(IntFunction<String> label) { this.label = label; return this; }

    public int value() { return value; }

    @Override
    void draw(Draw d, Theme theme) {
        String text = label.apply(value);
        if (!text.isEmpty()) d.centered(text, box.x() + box.w() / 2, box.y() + 6, theme.palette().text());
    }

    @Override
    void click(PanelComponent panel, double x) {
        value = Math.max(min, Math.min(max, min + (int) Math.round((x - box.x()) / box.w() * (max - min) / step) * step));
        set.accept(value);
    }
}
