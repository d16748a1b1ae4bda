// Stand-in for Minecraft's LivingEntityRenderer: the render state and the model's pose, without drawing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer {
    public PoseStack render(LivingEntity entity, float partialTick) {
        LivingEntityRenderState state = new LivingEntityRenderState();
        extractRenderState(entity, state, partialTick);
        PoseStack pose = new PoseStack();
        setupRotations(state, pose, entity.getYRot(), 1);
        return pose;
    }

    public void extractRenderState(LivingEntity entity, LivingEntityRenderState state, float partialTick) {}

    /**
     * Empty here, so the pose gets no yaw; Minecraft's setupRotations first turns it by the body
     * rotation.
     */
    protected void setupRotations(LivingEntityRenderState state, PoseStack poseStack, float bodyRot, float scale) {}
}
