// Minuit stand-in: the themes by id, traditional (the default) and game.
package dev.jalvatia.minuit;

import java.util.HashMap;
import java.util.Map;

public final class Themes {
    private static final Map<String, Theme> THEMES = new HashMap<>();

    static {
        Theme.Palette palette = new Theme.Palette(0xFFE0E0E0, 0xC0101010);
        register(new Theme("traditional", new Theme.Frame(false), palette), "Traditional");
        register(new Theme("game", new Theme.Frame(true), palette), "Game");
    }

    public static boolean isRegistered(String id) { return THEMES.containsKey(id); }

    /** The name is for a theme picker, which this stand-in has not. */
    public static void register(Theme theme, String name) { THEMES.put(theme.id(), theme); }

    public static Theme defaultTheme() { return THEMES.get("traditional"); }

    public static Theme byId(String id) { return THEMES.get(id); }
}
