/*
 * Moves the camera forward by the dolly distance the effect computed for this frame, after vanilla
 * has finished placing it.
 */
package dev.jalvatia.vertige.mixin;

import dev.jalvatia.vertige.client.Vertige;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Dollies the placed camera in. */
@Mixin(Camera.class)
public abstract class CameraMixin {
    /**
     * Vanilla's own move, reached through the shadow; its first argument moves the camera along
     * the way it faces.
     */
    @Shadow
    protected abstract void move(float zoom, float dy, float dx);

    /**
     * Runs at the tail of setup, so the dolly starts from the final vanilla position, including
     * the third-person pull-back; a travel of 0 leaves the camera where it is.
     */
    @Inject(method = "setup", at = @At("TAIL"))
    private void vertige$dolly(CallbackInfo ci) {
        move(Vertige.cameraTravel(), 0, 0);
    }
}
