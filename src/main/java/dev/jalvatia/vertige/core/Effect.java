/*
 * look reads, through Terrain, how far ahead of the feet the ground ends, how deep the drop beyond
 * falls, how far along the view its floor lies and how far the view is free; unloaded columns are
 * not read. tick steps one Vertigo with it.
 */
package dev.jalvatia.vertige.core;

/** The vertigo effect on the local player's camera. */
public final class Effect {

    static final double TICK_SECONDS = 0.05;
    /** Blocks between reads along a line. */
    private static final double STEP = 0.1;
    /** Farthest a brink is looked for; it pulls no more there. */
    private static final double BRINK_REACH = 3;
    /** Farthest spot looked at. */
    private static final double REACH = 96;

    private final Vertigo vertigo = new Vertigo();
    private double travel;
    private double subject;

    /** What a player sees of the drop ahead; brink is infinite when the ground goes on. */
    public record Sight(double brink, double drop, double subject, double clear, float pitch) {
        public double pull(Settings s) { return Vertigo.pull(brink, pitch, drop, s.minPitch, s.minDrop); }
    }

    /** Reads the drop ahead of feet at (x, y, z), with eyes {@code eye} above them. */
    public static Sight look(Terrain t, double x, double y, double z, double eye, float pitch, float yaw) {
        double dx = -Math.sin(Math.toRadians(yaw)), dz = Math.cos(Math.toRadians(yaw));
        double down = Math.sin(Math.toRadians(pitch)), level = Math.cos(Math.toRadians(pitch));
        int below = floor(y) - 1;
        double brink = Double.POSITIVE_INFINITY, drop = 0;
        for (double d = 0; d <= BRINK_REACH; d += STEP) {
            int bx = floor(x + dx * d), bz = floor(z + dz * d), bottom = below;
            if (!t.loaded(bx, bz)) break;
            if (t.ground(bx, below, bz)) continue;
            while (bottom >= t.minY() && !t.ground(bx, bottom, bz)) bottom--;
            brink = d;
            drop = y - bottom - 1;
            break;
        }
        // The floor of the drop lies eye + drop below the eyes.
        double subject = down > 0 ? Math.min(REACH, (eye + drop) / down) : REACH, clear = 0;
        while (clear < subject) {
            int bx = floor(x + dx * level * clear), bz = floor(z + dz * level * clear);
            if (!t.loaded(bx, bz) || t.ground(bx, floor(y + eye - down * clear), bz)) break;
            clear += STEP;
        }
        return new Sight(brink, drop, subject, clear, pitch);
    }

    /** One tick: aims at the drop while it pulls, else rests; intensity 0 gives no travel. */
    public void tick(Sight sight, Settings s, double intensity, double headBack) {
        double pull = intensity > 0 ? sight.pull(s) : 0;
        if (pull > 0) vertigo.aim(pull, sight.subject(), sight.clear());
        else vertigo.rest();
        vertigo.advance(TICK_SECONDS, s.riseSeconds);
        travel = vertigo.travel(intensity, headBack);
        subject = vertigo.depth() + headBack;
    }

    public double travel() { return travel; }

    /** The field of view widened so that the spot looked at keeps its size after the travel. */
    public double fov(double fov) {
        if (travel <= 0) return fov;
        return Math.toDegrees(2 * Math.atan(Math.tan(Math.toRadians(fov / 2)) * subject / (subject - travel)));
    }

    public void reset() {
        vertigo.reset();
        travel = 0;
    }

    private static int floor(double v) { return (int) Math.floor(v); }
}
