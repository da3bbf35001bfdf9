// Minuit stand-in: a labelled switch; a click flips it and hands it on.
package dev.jalvatia.minuit;

import java.util.function.Consumer;

public final class ToggleComponent extends Component {
    private final String label;
    private final Consumer<Boolean> set;
    private boolean value;

    public ToggleComponent(Box box, String label, boolean value, Consumer<Boolean> set) {
        super(box); this.label = label; this.value = value; this.set = set;
    }

    @Override
    void draw(Draw d, Theme theme) { d.text((value ? "[x] " : "[ ] ") + label, box.x(), box.y() + 6, theme.palette().text()); }

    @Override
    void click(PanelComponent panel, double x) { set.accept(value = !value); }
}
