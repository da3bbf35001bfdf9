// Stand-in for a part of a model: its rotations in radians.
package net.minecraft.client.model.geom;

public class ModelPart {
    public float xRot, zRot;
}
