// Stand-in for the game's matrix stack: one pose matrix.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    public final Matrix4f pose = new Matrix4f();

    public void translate(float x, float y, float z) { pose.translate(x, y, z); }

    public void mulPose(Quaternionf rotation) { pose.rotate(rotation); }
}
