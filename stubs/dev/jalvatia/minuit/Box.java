// Minuit stand-in: a component's id and place on screen.
package dev.jalvatia.minuit;

public record Box(String id, int x, int y, int w, int h) {
    boolean contains(double mx, double my) { return mx >= x && my >= y && mx < x + w && my < y + h; }
}
