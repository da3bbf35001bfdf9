// Minuit stand-in: a box in a panel that draws itself, with a tooltip.
package dev.jalvatia.minuit;

public abstract class Component {
    protected final Box box;
    String tooltip;

    protected Component(Box box) { this.box = box; }

    public void tooltip(String text) { tooltip = text; }

    abstract void draw(Draw d, Theme theme);

    /** A click at x; with no action of its own, it opens its tooltip over the panel. */
    void click(PanelComponent panel, double x) { panel.overlay = tooltip; }
}
