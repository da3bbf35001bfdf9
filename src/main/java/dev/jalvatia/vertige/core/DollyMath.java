package dev.jalvatia.vertige.core;

/** The dolly half of a dolly zoom: how far the camera moves toward its subject. */
final class DollyMath {

    /** Amount at which the camera covers half the way to the subject. */
    private static final double HALF_WAY = 3;

    private DollyMath() {}

    /** Travel toward a subject {@code distance} ahead: a quarter of the way at amount 1, never all. */
    static double travel(double distance, double amount) {
        return distance * amount / (amount + HALF_WAY);
    }
}
