/*
 * The text last read or written is kept, so that reloadIfChanged picks up hand edits and not
 * the mod's own saves. Failures are only logged.
 */
package dev.jalvatia.vertige.core;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Properties;

/** The settings file on disk. */
public final class ConfigFile {

    private static final System.Logger LOG = System.getLogger("vertige");

    private final Path path;
    private String seen;

    public ConfigFile(Path configDir) {
        path = configDir.resolve("vertige.properties");
    }

    public Settings loadOrCreate() {
        if (!Files.exists(path)) save(new Settings());
        Settings s = reloadIfChanged();
        return s != null ? s : new Settings();
    }

    public void save(Settings settings) {
        try {
            Files.createDirectories(path.getParent());
            String text = settings.toFileText();
            Files.writeString(path, text);
            seen = text;
        } catch (IOException e) {
            LOG.log(System.Logger.Level.WARNING, "Could not save " + path, e);
        }
    }

    /** The settings read anew if the file changed since last read or written, else null. */
    public Settings reloadIfChanged() {
        try {
            String text = Files.readString(path);
            if (text.equals(seen)) return null;
            Properties p = new Properties();
            p.load(new StringReader(text));
            seen = text;
            return Settings.fromProperties(p);
        } catch (NoSuchFileException e) {
            return null;
        } catch (IOException | IllegalArgumentException e) {
            LOG.log(System.Logger.Level.WARNING, "Could not read " + path, e);
            return null;
        }
    }
}
