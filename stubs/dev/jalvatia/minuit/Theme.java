// Minuit stand-in: a look, its frame and colours.
package dev.jalvatia.minuit;

public record Theme(String id, Frame frame, Palette palette) {
    public Theme as(String id) { return new Theme(id, frame, palette); }

    public record Frame(boolean gameWidgets) {
        public void panel(Draw d, Palette palette, int x, int y, int w, int h) { d.fill(x, y, w, h, palette.background()); }
    }

    public record Palette(int text, int background) {}
}
