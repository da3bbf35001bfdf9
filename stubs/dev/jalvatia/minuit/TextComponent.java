// Minuit stand-in: a line of text.
package dev.jalvatia.minuit;

public final class TextComponent extends Component {
    private final String text;

    public TextComponent(Box box, String text) { super(box); this.text = text; }

    @Override
    void draw(Draw d, Theme theme) { d.text(text, box.x(), box.y(), theme.palette().text()); }
}
