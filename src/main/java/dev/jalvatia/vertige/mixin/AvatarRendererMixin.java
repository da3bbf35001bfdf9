/*
 * Hooks the lean into player rendering by handing each avatar's render state and pose stack to
 * Vertige.tilt after vanilla has set up the body's rotations.
 */
package dev.jalvatia.vertige.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.jalvatia.vertige.client.Vertige;

import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Tilts a leaning player's body. */
@Mixin(AvatarRenderer.class)
public abstract class AvatarRendererMixin {
    /**
     * Injected at the tail, so the tilt is applied on top of the body's yaw and any vanilla
     * rotations, in the body's own frame.
     */
    @Inject(method = "setupRotations", at = @At("TAIL"))
    private void vertige$tilt(AvatarRenderState state, PoseStack poseStack, float bodyRot, float scale,
                               CallbackInfo ci) {
        Vertige.tilt(state, poseStack);
    }
}
