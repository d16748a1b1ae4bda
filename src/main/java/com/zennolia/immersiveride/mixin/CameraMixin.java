package com.zennolia.immersiveride.mixin;

import com.zennolia.immersiveride.RideCamera;

import net.minecraft.client.Camera;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Layers the ride's camera feel: an extra roll is added to the horizon via {@code setRotation}, and
 * the yaw/pitch shift plus the up/side moves all come from one {@link RideCamera#frameOffset} applied
 * after {@code alignWithEntity} has placed the camera. Third-person handling is left to
 * {@link RideCamera}, which receives the {@code detached} flag.
 */
@Mixin(Camera.class)
public abstract class CameraMixin {

    @Shadow private float xRot;
    @Shadow private float yRot;
    @Shadow private boolean detached;
    @Shadow protected abstract void setRotation(float yaw, float pitch);
    @Shadow protected abstract void move(float amountForward, float amountUp, float amountRight);

    /** Adds the ride's roll to the camera rotation. */
    @ModifyArg(method = "setRotation", index = 2, at = @At(value = "INVOKE", target = "Lorg/joml/Quaternionf;rotationYXZ(FFF)Lorg/joml/Quaternionf;", ordinal = 0))
    private float immersiveride$roll(float roll) {
        // Index 2 is the roll argument of rotationYXZ; the ride roll is added on top of whatever
        // roll vanilla passes, not in place of it.
        return roll + RideCamera.cameraRoll(this.detached);
    }

    /** Applies the per-frame yaw/pitch shift, the lean offset and the up/side moves. */
    @Inject(method = "alignWithEntity", at = @At("TAIL"))
    private void immersiveride$sway(float partialTick, CallbackInfo ci) {
        RideCamera.Offset o = RideCamera.frameOffset(this.detached);
        // A null offset leaves the camera exactly where alignWithEntity placed it.
        if (o == null) {return;}
        // Shift the look yaw/pitch by the frame offset.
        this.setRotation(this.yRot + o.yaw(), this.xRot + o.pitch());
        // Lean-pivot correction combined with the frame's up/side offsets.
        Vector3f lean = RideCamera.leanOffset(this.xRot);
        // Runs after setRotation, so the moves follow the shifted orientation; arguments are
        // forward, up, right, so the lean's z goes forward, negated.
        this.move(-lean.z(), o.up() + lean.y(), o.side() + lean.x());
    }
}
