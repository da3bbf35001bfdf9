// Stand-in for the game's camera: at the entity's eyes, or 4 blocks back when detached.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;

public class Camera {
    private double back;

    public void setup(ClientLevel level, Entity entity, boolean detached, boolean mirror, float partial) {
        back = detached ? 4 : 0;
    }

    /** Moves along the view; the sideways parts are left out. */
    protected void move(float zoom, float dy, float dx) { back -= zoom; }
}
