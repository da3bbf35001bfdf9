// Stand-in for the game's language: en_us.json of the game and of each mod the loader holds.
package net.minecraft.locale;

import com.google.gson.Gson;
import net.fabricmc.loader.api.FabricLoader;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class Language {
    private static Language instance;
    private final FabricLoader loader = FabricLoader.getInstance();
    private final Map<String, String> entries = new HashMap<>();

    private Language() {
        for (String ns : Stream.concat(Stream.of("minecraft"), loader.modIds().stream()).toList()) {
            var in = Language.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json");
            if (in != null) entries.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
        }
    }

    public static Language getInstance() {
        if (instance == null || instance.loader != FabricLoader.getInstance()) instance = new Language();
        return instance;
    }

    /** The entry for {@code key}, or the key, with the arguments filled in. */
    public String format(String key, Object... args) { return String.format(entries.getOrDefault(key, key), args); }
}
