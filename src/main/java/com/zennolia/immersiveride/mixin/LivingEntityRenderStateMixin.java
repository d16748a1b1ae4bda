/*
 * Adds two floats, lean and pivot, to the vanilla living-entity render snapshot so code can store
 * and read them through the LeanState interface; the setter writes both together and the getters
 * read them back separately.
 */
package com.zennolia.immersiveride.mixin;

import com.zennolia.immersiveride.LeanState;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Adds the {@link LeanState} storage to {@link LivingEntityRenderState} (vanilla's render
 * snapshot).
 */
@Mixin(LivingEntityRenderState.class)
public class LivingEntityRenderStateMixin implements LeanState {

    /**
     * Both fields read as 0 on a snapshot whose setter was never called.
     */
    @Unique private float immersiveride$lean;
    @Unique private float immersiveride$pivot;

    @Override
    public float immersiveride$lean() {return this.immersiveride$lean;}

    @Override
    public float immersiveride$pivot() {return this.immersiveride$pivot;}

    @Override
    public void immersiveride$set(float lean, float pivot) {
        this.immersiveride$lean = lean;
        this.immersiveride$pivot = pivot;
    }
}
