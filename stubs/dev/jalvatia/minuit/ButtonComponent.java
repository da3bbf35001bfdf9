// Minuit stand-in: a button running its action; the primary one is marked.
package dev.jalvatia.minuit;

public final class ButtonComponent extends Component {
    private final String text;
    private final Runnable action;
    private Role role;

    public ButtonComponent(Box box, String text, Runnable action) { super(box); this.text = text; this.action = action; }

    public ButtonComponent role(Role role) { this.role = role; return this; }

    @Override
    void draw(Draw d, Theme theme) {
        d.centered(role == Role.PRIMARY ? "> " + text + " <" : text, box.x() + box.w() / 2, box.y() + 6, theme.palette().text());
    }

    @Override
    void click(PanelComponent panel, double x) { action.run(); }

    public enum Role { PRIMARY }
}
