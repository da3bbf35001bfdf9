/*
 * Adds the lean's limb rotations to a player model once vanilla has animated it.
 */
package dev.jalvatia.vertige.mixin;

import dev.jalvatia.vertige.client.Vertige;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Poses a leaning player's limbs. */
@Mixin(PlayerModel.class)
public abstract class PlayerModelMixin {
    /**
     * At the tail, after vanilla has set each part's rotation for walking and looking, so the lean
     * is added to those angles and vanilla does not overwrite it.
     */
    @Inject(method = "setupAnim", at = @At("TAIL"))
    private void vertige$lean(AvatarRenderState state, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a PlayerModel to the
        // compiler, though at run time this is the model.
        Vertige.pose((PlayerModel) (Object) this, state);
    }
}
