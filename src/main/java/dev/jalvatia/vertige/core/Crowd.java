/*
 * For each player by entity id, how far the lean over a brink has come in (presence, 0 to 1),
 * eased with Vertigo's spring; players no longer listed are dropped.
 */
package dev.jalvatia.vertige.core;

import java.util.HashMap;
import java.util.Map;

/** How far each player leans over a brink. */
public final class Crowd {

    /** Seconds a lean takes to come in or fade. */
    private static final double LEAN_SECONDS = 1;

    /** Presence and its velocity, by entity id. */
    private final Map<Integer, double[]> leans = new HashMap<>();

    /** One tick for every player in the world: true for those at a brink. */
    public void tick(Map<Integer, Boolean> atBrink) {
        leans.keySet().retainAll(atBrink.keySet());
        atBrink.forEach((id, at) -> {
            double[] lean = leans.computeIfAbsent(id, k -> new double[2]);
            double[] velocity = {lean[1]};
            lean[0] = Vertigo.damp(lean[0], at ? 1 : 0, velocity, LEAN_SECONDS, Effect.TICK_SECONDS);
            lean[1] = velocity[0];
        });
    }

    public float presence(int id) {
        double[] lean = leans.get(id);
        return lean == null ? 0 : (float) lean[0];
    }

    public void clear() { leans.clear(); }
}
