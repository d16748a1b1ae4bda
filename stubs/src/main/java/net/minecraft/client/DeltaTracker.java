// Stand-in for Minecraft's DeltaTracker.
package net.minecraft.client;

public class DeltaTracker {
    public float partialTick;

    /**
     * runsNormally is ignored here; when it is false, Minecraft returns a held value while the
     * game is paused.
     */
    public float getGameTimeDeltaPartialTick(boolean runsNormally) {return partialTick;}
}
