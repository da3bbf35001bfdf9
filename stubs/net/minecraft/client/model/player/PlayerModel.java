// Stand-in for the player model: its parts, with the head following the view.
package net.minecraft.client.model.player;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public class PlayerModel {
    public final ModelPart head = new ModelPart(), rightArm = new ModelPart(), leftArm = new ModelPart(),
            rightLeg = new ModelPart(), leftLeg = new ModelPart();

    public void setupAnim(AvatarRenderState state) { head.xRot = (float) Math.toRadians(state.xRot); }
}
