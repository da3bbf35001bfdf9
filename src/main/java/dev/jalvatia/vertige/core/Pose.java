/*
 * Turns a lean strength (presence), the view pitch and yaw, and a time value (partial) into
 * rotations for each part of a leaning player model. tiltDegrees gives the forward tilt in
 * degrees. set converts it to radians and derives the head and planted leg from it, while the
 * lifted leg and arms get fixed offsets plus slow sine waves driven by partial. Every output
 * scales with presence, so presence 0 gives a neutral pose. set overwrites the public fields in
 * place and returns the same object.
 */
package dev.jalvatia.vertige.core;

/** Per-part rotations for a player leaning over a drop, scaled by how strong the lean is. */
public final class Pose {

    public static final float HIP = 0.7f;

    private static final float TILT_MIN        = 10f; // tilt (deg) at full lean, looking level
    private static final float TILT_MAX        = 38f; // tilt (deg) at full lean, looking fully down
    private static final float PITCH_FROM      = 20f; // pitch (deg) where looking down starts adding tilt
    private static final float PITCH_TO        = 85f; // pitch (deg) treated as fully down
    private static final float SWAY            = 3f;  // sway (deg) on top of the tilt
    private static final float SWAY_SPEED      = 0.3f;
    private static final float LEG_LIFT        = 0.45f;
    private static final float LEG_WOBBLE      = 0.12f;
    private static final float ARMS_BACK       = 0.6f;
    private static final float ARMS_OUT        = 0.75f;
    private static final float ARM_WAVE        = 0.3f;
    private static final float ARM_WAVE_SPEED  = 0.55f;

    public float head, plantedLeg, liftedLeg, rightArmX, leftArmX, rightArmZ, leftArmZ;

    /** Forward tilt in degrees: a base amount from the lean, more the further down the player looks, plus a slight sway. */
    public static float tiltDegrees(float presence, float pitch, float partial) {
        // Maps pitch 20..85 onto 0..1, clamped: pitch 52.5 gives (52.5 - 20) / 65 = 0.5, and any
        // pitch of 85 or more gives 1.
        float down = Math.max(0f, Math.min(1f, (pitch - PITCH_FROM) / (PITCH_TO - PITCH_FROM)));
        // With presence 1, down 0.5 and the sine at 0, this is 10 + 28 * 0.5 = 24 degrees; the
        // sway moves it by at most 3 degrees either way before scaling.
        return presence * (TILT_MIN + (TILT_MAX - TILT_MIN) * down + SWAY * sin(partial * SWAY_SPEED));
    }

    /** Slightly different values for each part, as if a real person were leaning. */
    public Pose set(float presence, float pitch, float yaw, float partial) {
        // The rotations below are in radians, while tiltDegrees works in degrees.
        float base = (float) Math.toRadians(tiltDegrees(presence, pitch, partial));
        float wave = partial * ARM_WAVE_SPEED;
        // the planted leg follows the tilt, scaled by the head yaw
        plantedLeg = -base * (float) Math.cos(Math.toRadians(yaw));
        // Negated so the head tips forward by the full body tilt, with no yaw scaling.
        head = -base;
        // Uses half the arm wave frequency, so the lifted leg wobbles more slowly than the arms
        // swing.
        liftedLeg = presence * (LEG_LIFT + LEG_WOBBLE * sin(wave * 0.5f));
        // The two arms use opposite signs of the same wave, so one swings forward while the other
        // swings back.
        rightArmX = presence * (ARMS_BACK + ARM_WAVE * sin(wave));
        leftArmX  = presence * (ARMS_BACK - ARM_WAVE * sin(wave));
        rightArmZ =  presence * (ARMS_OUT + 0.15f * cos(wave));
        // The negation mirrors the left arm outward; the shared cosine term widens one arm while
        // it narrows the other, e.g. cos 1 gives 0.9 and -0.6 at full presence.
        leftArmZ  = -presence * (ARMS_OUT - 0.15f * cos(wave));
        return this;
    }

    private static float sin(float a) { return (float) Math.sin(a); }
    private static float cos(float a) { return (float) Math.cos(a); }
}
