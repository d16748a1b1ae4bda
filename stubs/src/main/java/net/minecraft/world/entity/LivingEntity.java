// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    public final WalkAnimationState walkAnimation = new WalkAnimationState();

    public LivingEntity(float height) {super(height);}

    @Override
    public void tick() {
        super.tick();
        // Feeds in the raw horizontal distance moved, while Minecraft first multiplies it by four
        // and caps it at 1.
        walkAnimation.update((float) Math.hypot(getX() - xo, getZ() - zo));
    }
}
