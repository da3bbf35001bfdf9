package dev.jalvatia.vertige.core;

/** World queries the core needs: where ground is, and what is loaded. */
public interface Terrain {
    /** True if the block at these coordinates counts as ground. */
    boolean ground(int x, int y, int z);

    /** Whether the column at these coordinates is loaded. */
    boolean loaded(int x, int z);

    /** Lowest build height. */
    int minY();
}
