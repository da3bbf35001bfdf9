// Stand-in for what the renderer keeps of a player for a frame.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState {
    public int id;
    /** Pitch, and head yaw against the body, in degrees. */
    public float xRot, yRot, ageInTicks;
}
