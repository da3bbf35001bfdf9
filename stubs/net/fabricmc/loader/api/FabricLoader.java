// Stand-in for the Fabric loader: mods found by their fabric.mod.json, their entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Path gameDir;
    private final Set<String> installed;
    private final Map<String, JsonObject> mods = new LinkedHashMap<>();

    public FabricLoader(Path gameDir, Set<String> installed) throws Exception {
        this.gameDir = gameDir;
        this.installed = installed;
        for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject();
            mods.put(mod.get("id").getAsString(), mod);
        }
        instance = this;
    }

    public static FabricLoader getInstance() { return instance; }

    public Path getConfigDir() { return gameDir.resolve("config"); }

    /**
     * Ids in installed count as loaded with no mod found for them, unlike the real loader.
     */
    public boolean isModLoaded(String id) { return mods.containsKey(id) || installed.contains(id); }

    public Set<String> modIds() { return mods.keySet(); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
        List<T> out = new ArrayList<>();
        for (JsonObject mod : mods.values()) {
            // A mod lacking entrypoints for this key throws here; the real loader skips it.
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                out.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
            }
        }
        return out;
    }
}
