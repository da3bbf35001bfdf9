/*
 * Computes a 0..1 effect strength and a smoothed depth, stepped once per update. pull scores a
 * situation from edge distance, pitch and drop depth. aim sets that score as the target, rest
 * drops the target to zero, and advance moves strength and depth toward their targets with a
 * damped spring, while a stare factor grows as long as a target is held. travel then turns
 * strength and depth into a forward camera distance, limited by the free space last passed to aim.
 */
package dev.jalvatia.vertige.core;

/** How strong the effect should be at any moment: what you are looking at, for how long, and how it eases in and out. */
public final class Vertigo {

    /** Edge distance (blocks) within which the pull is full. */
    private static final double FULL_AT = 1.0;
    /** Edge distance (blocks) at which the pull is gone. */
    private static final double GONE_AT = 3.0;
    /** Pitch past {@code minPitch} over which looking down rises from no pull to full. */
    private static final double PITCH_RAMP = 20;
    /** Pull of a drop just at the threshold. */
    private static final double SHALLOW_PULL = 0.5;
    /** Extra drop, past the threshold, over which the pull grows from the shallow floor to full. */
    private static final double DEPTH_RAMP = 16;
    /** Share of the rise time that fading out takes. */
    private static final double RELEASE_SHARE = 0.6;
    /** Shortest fade-out, in seconds. */
    private static final double SHORTEST_RELEASE = 0.6;
    /** Share of the full pull given at first look; the rest comes with staring. */
    private static final double FIRST_LOOK = 0.65;
    /** Seconds a fixed stare takes to give the rest of it. */
    private static final double STARE_SECONDS = 5;
    /** Seconds the stare takes to fade once you look away. */
    private static final double STARE_FORGET_SECONDS = 1.5;
    /** Seconds the camera takes to settle onto a new depth. */
    private static final double DEPTH_SECONDS = 0.3;
    /** Smallest edge depth used. */
    private static final double MIN_DEPTH = 1.0;
    /** Gap kept between the camera and anything ahead of it. */
    private static final double CAMERA_MARGIN = 0.4;

    /** Strengths below this count as off. */
    private static final double IDLE = 1e-4;

    private double target;
    private double stare;
    private double strength;
    private double strengthVelocity;
    private double targetDepth = 3;
    private double depth = 3;
    private double depthVelocity;
    /** Free distance in front of the camera; infinite until set. */
    private double clearAhead = Double.POSITIVE_INFINITY;

    /** How much the edge below pulls, 0..1, from how near it is, where you look and how far down it falls. */
    public static double pull(double edge, double pitch,
                              double drop, double minPitch, double minDrop) {
        // edge is measured against FULL_AT and GONE_AT: 1 or less gives full pull, 3 or more gives
        // none, and 2 gives 1 - smooth(0.5) = 0.5.
        double nearby = 1.0 - smooth((edge - FULL_AT) / (GONE_AT - FULL_AT));
        double looking = smooth((pitch - minPitch) / PITCH_RAMP);
        // A drop below minDrop gives no pull; at minDrop it is 0.5, rising to 1 at minDrop + 16,
        // so minDrop 8 with drop 16 gives 0.5 + 0.5 * 0.5 = 0.75.
        double deep = drop < minDrop
            ? 0 : SHALLOW_PULL + (1.0 - SHALLOW_PULL) * Math.min(1.0, (drop - minDrop) / DEPTH_RAMP);
        return nearby * looking * deep;
    }

    /** Sets the pull to fade toward; when starting from rest, the depth jumps straight to the new one. */
    public void aim(double pull, double depth, double clearAhead) {
        // Checked before target is overwritten, so cold is true only when nothing was aimed and
        // the strength has faded out.
        boolean cold = target == 0 && idle();
        target = Math.max(0, Math.min(1, pull));
        targetDepth = Math.max(MIN_DEPTH, depth);
        this.clearAhead = clearAhead;
        if (cold) {
            // Starting from rest, the depth jumps to the new value instead of sweeping over from
            // an old one.
            this.depth = targetDepth;
            depthVelocity = 0;
        }
    }

    public void rest() { target = 0; }

    public void reset() {
        strength = stare = target = strengthVelocity = depthVelocity = 0;
    }

    public void advance(double dt, double riseSeconds) {
        // Stare rises over 5 seconds while a target is held and falls over 1.5 seconds otherwise,
        // staying within 0..1.
        stare = target > 0 ? Math.min(1.0, stare + dt / STARE_SECONDS) : Math.max(0, stare - dt / STARE_FORGET_SECONDS);
        if (target == 0 && idle()) {
            strength = strengthVelocity = 0;
            return;
        }
        // With target 1, a first look holds 0.65 and a full stare holds 1.0.
        double held = target * (FIRST_LOOK + (1.0 - FIRST_LOOK) * stare);
        // The one-element array lets damp update a velocity in place; it is refilled with the
        // depth velocity once the strength velocity is copied out.
        double[] v = {strengthVelocity};
        // Rising takes riseSeconds; falling takes 60% of that but at least 0.6 seconds, so
        // riseSeconds 2 fades out over 1.2 seconds.
        strength = damp(strength, held, v, held > strength ? riseSeconds : Math.max(SHORTEST_RELEASE, RELEASE_SHARE * riseSeconds), dt);
        strengthVelocity = v[0];
        v[0] = depthVelocity;
        depth = damp(depth, targetDepth, v, DEPTH_SECONDS, dt);
        depthVelocity = v[0];
    }

    public boolean idle() { return strength < IDLE; }

    public double strength() { return strength; }

    public double depth()    { return depth; }

    /** Forward camera travel in blocks, kept short of anything ahead. */
    public double travel(double intensity, double headBack) {
        if (idle()) return 0;
        double travel = DollyMath.travel(depth + headBack, strength * intensity);
        // Keeps the camera 0.4 blocks short of what lies ahead and never negative; clearAhead
        // stays infinite until aim sets it.
        return Math.max(0, Math.min(travel, clearAhead + headBack - CAMERA_MARGIN));
    }

    /** One step of a critically damped spring toward the target; snaps onto it once reached. */
    static double damp(double value, double target, double[] velocity, double time, double dt) {
        // A shorter time gives a larger speed and so a faster approach.
        double speed = 6.6 / time;
        double x = speed * dt;
        // polynomial approximation of exp(-x)
        double g = 1.0 / (1.0 + x + 0.48 * x * x + 0.235 * x * x * x);
        double offset = value - target;
        double shift = (velocity[0] + speed * offset) * dt;
        velocity[0] = (velocity[0] - speed * shift) * g;
        double out = target + (offset + shift) * g;
        // If the step lands on or past the target from the side it started on, it is snapped onto
        // the target and the velocity cleared, so it never overshoots.
        if (target > value == out > target) {
            out = target;
            velocity[0] = 0;
        }
        return out;
    }

    /** Smoothstep of t clamped to 0..1. */
    private static double smooth(double t) {
        double v = Math.max(0.0, Math.min(1.0, t));
        // Clamped smoothstep: 0.5 maps to 0.5, 0.25 to 0.15625, and anything outside 0..1 to its
        // nearest end.
        return v * v * (3 - 2 * v);
    }
}
