// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
    /** The charge of a held jump while riding, 0 to 1. */
    public float jumpRidingScale;
    public Component overlayMessage;

    public LocalPlayer() {super(1.8f);}

    public float getJumpRidingScale() {return jumpRidingScale;}

    public void sendOverlayMessage(Component message) {overlayMessage = message;}
}
