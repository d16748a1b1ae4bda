// Stand-in for Minecraft's WalkAnimationState: advances with the distance walked.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float position, positionO;

    void update(float distance) {
        positionO = position;
        position += Math.min(distance * 4, 1);
    }

    public float position(float partialTick) {return positionO + (position - positionO) * partialTick;}
}
