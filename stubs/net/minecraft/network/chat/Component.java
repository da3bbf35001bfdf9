// Stand-in for chat text: a literal, or a key translated with its arguments when read.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public record Component(String key, boolean literal, Object... args) {
    public static Component literal(String text) { return new Component(text, true); }

    public static Component translatable(String key, Object... args) { return new Component(key, false, args); }

    public String getString() {
        Object[] shown = args.clone();
        for (int i = 0; i < shown.length; i++) if (shown[i] instanceof Component c) shown[i] = c.getString();
        return literal ? key : Language.getInstance().format(key, shown);
    }
}
