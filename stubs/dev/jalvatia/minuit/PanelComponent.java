// Minuit stand-in: a panel drawing its components and tooltip, passing clicks on.
package dev.jalvatia.minuit;

import java.util.ArrayList;
import java.util.List;

public abstract class PanelComponent {
    protected final Theme theme;
    protected final Words words;
    protected final int left, top;
    private final List<Component> components = new ArrayList<>();
    String overlay;

    public PanelComponent(Theme theme, Words words, int left, int top) { this.theme = theme; this.words = words; this.left = left; this.top = top; }

    public Component add(Component component) { components.add(component); return component; }

    protected Box at(Box b) { return new Box(b.id(), left + b.x(), top + b.y(), b.w(), b.h()); }

    public abstract int width();

    public abstract int height();

    protected void drawBackground(Draw d, int mx, int my) { theme.frame().panel(d, theme.palette(), left, top, width(), height()); }

    public void draw(Draw d, int mx, int my) {
        drawBackground(d, mx, my);
        String tip = overlay;
        for (Component c : components) {
            c.draw(d, theme);
            if (tip == null && c.box.contains(mx, my)) tip = c.tooltip;
        }
        if (tip != null) d.text(tip, mx, my + 12, theme.palette().text());
    }

    public boolean click(double x, double y) {
        if (closeOverlay()) return true;
        for (Component c : components) if (c.box.contains(x, y)) { c.click(this, x); return true; }
        return false;
    }

    public boolean closeOverlay() {
        boolean open = overlay != null;
        overlay = null;
        return open;
    }
}
