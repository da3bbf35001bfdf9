// Minuit stand-in: keys translated, with their arguments, from the language files.
package dev.jalvatia.minuit;

public final class Words {
    public String get(String key, Object... args) { return net.minecraft.locale.Language.getInstance().format(key, args); }
}
