// Stand-in for the game's entity (angles in degrees, pitch positive down, yaw 0 facing +z).
package net.minecraft.world.entity;

public class Entity {
    private static int lastId;
    private final int id = ++lastId;
    public double x, y, z;
    public float xRot, yRot;
    public boolean onGround;
    public int tickCount;

    public int getId() { return id; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public float getEyeHeight() { return 1.62f; }

    public float getXRot() { return xRot; }

    public float getYRot() { return yRot; }

    public boolean onGround() { return onGround; }
}
