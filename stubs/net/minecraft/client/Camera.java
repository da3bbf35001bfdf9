// Stand-in for the game's camera: the target of the dolly mixin; it places nothing itself.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;

public class Camera {
    public void setup(ClientLevel level, Entity entity, boolean detached, boolean mirror, float partial) {}

    /** Moves along the view. */
    protected void move(float zoom, float dy, float dx) {}
}
