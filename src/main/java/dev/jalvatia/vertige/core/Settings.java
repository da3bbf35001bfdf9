/*
 * Holds the user settings with their defaults and converts them to and from properties text.
 * fromProperties starts from a default instance and replaces a field only when its key parses,
 * clamping numbers into fixed ranges, so missing or malformed entries keep their defaults.
 * toFileText writes the same keys with explanatory comments, so its output can be read back by
 * fromProperties. effectiveIntensity combines the toggle and intensity with caps supplied by the
 * caller.
 */
package dev.jalvatia.vertige.core;

import java.util.Properties;

/** The saved settings, read from and written as properties text. */
public final class Settings {

    public static final double MAX_INTENSITY = 1.5;

    public boolean enabled      = true;
    public double  intensity    = 1.0;
    public double  minDrop      = 8;
    public double  minPitch     = 20;
    public double  riseSeconds  = 2;
    public boolean thirdPerson  = true;
    public boolean lean         = true;

    /**
     * Copies from a fresh instance, so the defaults are defined only in the field initialisers.
     */
    public void reset() {
        Settings d = new Settings();
        enabled = d.enabled; intensity = d.intensity; minDrop = d.minDrop;
        minPitch = d.minPitch; riseSeconds = d.riseSeconds; thirdPerson = d.thirdPerson; lean = d.lean;
    }

    public static Settings fromProperties(Properties p) {
        Settings s = new Settings();
        s.enabled      = bool(p, "enabled", s.enabled);
        s.intensity    = num(p, "intensity", s.intensity, 0, MAX_INTENSITY);
        s.minDrop      = num(p, "minDrop", s.minDrop, 4, 64);
        s.minPitch     = num(p, "minPitch", s.minPitch, 0, 80);
        s.riseSeconds  = num(p, "riseSeconds", s.riseSeconds, 0.3, 5);
        s.thirdPerson  = bool(p, "thirdPerson", s.thirdPerson);
        s.lean         = bool(p, "lean", s.lean);
        return s;
    }

    /**
     * The final empty entry makes the text end with a newline.
     */
    public String toFileText() {
        return String.join("\n",
            "# Vertige. Saved changes apply in game within a second.",
            "",
            "enabled=" + enabled,
            "# 0 to 1.5. 1 is the intended effect, 0.5 is gentle. Lower it if the effect makes you queasy.",
            "intensity=" + intensity,
            "# Blocks of drop needed, 4 to 64.",
            "minDrop=" + minDrop,
            "# Degrees below the horizon you must look, 0 to 80.",
            "minPitch=" + minPitch,
            "# Seconds the effect takes to come in, 0.3 to 5. Slower is gentler. It then keeps growing while you stare.",
            "riseSeconds=" + riseSeconds,
            "# Also play in third person (F5).",
            "thirdPerson=" + thirdPerson,
            "# Players standing at a brink and looking down tip over it, you included in F5.",
            "lean=" + lean,
            "");
    }

    /** Intensity once the host caps are applied; 0 means the effect should not run at all. */
    public double effectiveIntensity(double fovCap, double worldCap) {
        // A cap at zero or below switches the effect off, just as the toggle does.
        if (!enabled || fovCap <= 0 || worldCap <= 0) return 0;
        // Each cap is limited to 1, so it can only lower intensity: fovCap 0.5 with intensity 1.2
        // gives 0.6.
        return intensity * Math.min(1.0, fovCap) * Math.min(1.0, worldCap);
    }

    private static boolean bool(Properties p, String key, boolean dflt) {
        // A missing key becomes an empty string, which matches neither word and keeps the default;
        // case is ignored, so TRUE also works.
        String v = p.getProperty(key, "").trim();
        if (v.equalsIgnoreCase("true")) return true;
        if (v.equalsIgnoreCase("false")) return false;
        return dflt;
    }

    private static double num(Properties p, String key, double dflt, double lo, double hi) {
        String v = p.getProperty(key);
        if (v == null) return dflt;
        try {
            // Accepts a comma as the decimal separator, so "1,5" parses as 1.5.
            double n = Double.parseDouble(v.trim().replace(',', '.'));
            // NaN and infinities keep the default; finite values are clamped, so minDrop=100
            // becomes 64 and minDrop=2 becomes 4.
            return Double.isFinite(n) ? Math.max(lo, Math.min(hi, n)) : dflt;
        } catch (NumberFormatException ignored) {
            return dflt;
        }
    }
}
