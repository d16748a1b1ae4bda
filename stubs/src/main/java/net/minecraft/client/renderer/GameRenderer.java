// Stand-in for Minecraft's GameRenderer.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;

public class GameRenderer {
    public float getFov(Camera camera, float partialTick, boolean useFovSetting) {
        // Gives only the fov option, ignoring useFovSetting and the speed and fluid effects that
        // Minecraft's getFov applies.
        return Minecraft.getInstance().options.fov().get();
    }
}
