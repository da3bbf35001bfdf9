// Stand-in for the player renderer: fills the render state and turns the body its way.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import org.joml.Quaternionf;

public class AvatarRenderer {
    public void extractRenderState(AbstractClientPlayer player, AvatarRenderState state, float partial) {
        state.id = player.getId();
        state.xRot = player.getXRot();
        state.ageInTicks = player.tickCount + partial;
    }

    protected void setupRotations(AvatarRenderState state, PoseStack poseStack, float bodyRot, float scale) {
        poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(180 - bodyRot)));
    }
}
