/*
 * Multiplies the field of view GameRenderer.getFov returns by one plus RideCamera.fovBoost(); a
 * boost of 0.1 turns 70 into 77, and 0 leaves it unchanged.
 */
package com.zennolia.immersiveride.mixin;

import com.zennolia.immersiveride.RideCamera;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Widens the field of view with the mount's speed. */
@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {

    /**
     * cancellable is required, since Mixin throws when setReturnValue is called on a callback that
     * is not cancellable.
     */
    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void immersiveride$fov(Camera camera, float pt, boolean useFovSetting, CallbackInfoReturnable<Float> cir) {
        cir.setReturnValue(cir.getReturnValue() * (1 + RideCamera.fovBoost()));
    }
}
