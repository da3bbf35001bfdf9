/*
 * Passes vanilla's field of view through Vertige.fov, which widens it to make up for the dolly.
 */
package dev.jalvatia.vertige.mixin;

import dev.jalvatia.vertige.client.Vertige;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Widens the field of view. */
@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {
    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void vertige$widen(CallbackInfoReturnable<Float> cir) {
        // Vertige.fov returns its input unchanged while travel is 0 or less, so vanilla's value
        // passes through when no dolly is running.
        cir.setReturnValue(Vertige.fov(cir.getReturnValueF()));
    }
}
