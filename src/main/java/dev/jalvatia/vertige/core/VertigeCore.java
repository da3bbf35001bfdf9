/*
 * Keeps the process-wide state in static fields: one Effect, one Crowd and the current Settings,
 * plus the ConfigFile they are saved to. init must run before save, toggle or tickSettings,
 * because those use the file it creates. tickSettings replaces the Settings object when the file
 * changes, so callers should fetch settings() again rather than hold an old reference.
 */
package dev.jalvatia.vertige.core;

import java.nio.file.Path;

/** Shared state: the settings, the effect, and the crowd. */
public final class VertigeCore {

    private static final int RELOAD_EVERY = 20; // ticks between checks of the file on disk
    private static final Effect EFFECT = new Effect();
    private static final Crowd  CROWD  = new Crowd();

    private static ConfigFile file;
    private static Settings settings = new Settings();
    private static int tickCount;

    private VertigeCore() {}

    /** Creates the config file if missing and loads it. */
    public static void init(Path configDir) {
        file = new ConfigFile(configDir);
        settings = file.loadOrCreate();
    }

    public static Settings settings() { return settings; }

    public static void save() { file.save(settings); }

    /** Flips the master toggle and persists it; returns the new state. */
    public static boolean toggle() {
        settings.enabled = !settings.enabled;
        save();
        return settings.enabled;
    }

    /** Call once per client tick. Every few ticks, picks up the settings if the file changed. */
    public static void tickSettings() {
        // Pre-increment means the first check happens on the 20th call, then on every 20th call
        // after that.
        if (++tickCount % RELOAD_EVERY != 0) return;
        Settings changed = file.reloadIfChanged();
        // A null result means no change, so the current object is kept.
        if (changed != null) settings = changed;
    }

    /** Clear per-world state (called when leaving a world). */
    public static void leaveWorld() {
        EFFECT.reset();
        CROWD.clear();
    }

    public static Effect effect() { return EFFECT; }

    public static Crowd crowd() { return CROWD; }
}
