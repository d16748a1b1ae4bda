// Stand-in for Minecraft's WalkAnimationState: advances with the distance walked.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;

public class WalkAnimationState {
    private float position, positionO;

    void update(float distance) {
        positionO = position;
        // Adds the distance straight to position, while Minecraft eases a speed toward it first.
        position += Math.min(distance * 4, 1);
    }

    public float position(float partialTick) {return Mth.lerp(partialTick, positionO, position);}
}
