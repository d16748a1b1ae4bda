/*
 * Passes RideCamera's lean and pivot to the model through the render state: extraction stores
 * them, and setupRotations reads them back to roll the pose, so extraction must run first. Both
 * casts need every LivingEntityRenderState to implement LeanState, or they throw
 * ClassCastException.
 */
package com.zennolia.immersiveride.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zennolia.immersiveride.LeanState;
import com.zennolia.immersiveride.RideCamera;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Banks the local ride's mount and rider models into turns, the rider pivoting on the mount. */
@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererMixin {

    /**
     * At TAIL, so the values are stored after the renderer has filled the rest of the state; this
     * runs for every living entity.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void immersiveride$extract(LivingEntity entity, LivingEntityRenderState state, float pt, CallbackInfo ci) {
        ((LeanState) state).immersiveride$set(RideCamera.modelLean(entity, pt), RideCamera.modelPivot(entity, pt));
    }

    /** Rolls the body about its forward axis, which is -Z after the yaw; a lean of 0 rotates nothing. */
    @Inject(method = "setupRotations", at = @At("TAIL"))
    private void immersiveride$lean(LivingEntityRenderState state, PoseStack poseStack, float bodyRot, float scale, CallbackInfo ci) {
        LeanState lean = (LeanState) state;
        // rotationZ takes radians; rotateAround turns about (0, -pivot, 0), so a pivot of 0 rolls
        // about the pose origin.
        poseStack.rotateAround(new Quaternionf().rotationZ(-lean.immersiveride$lean()), 0, -lean.immersiveride$pivot(), 0);
    }
}
