// Stand-in for Minecraft's client: runs the client entrypoints; a tick moves the player and mount.
package net.minecraft.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public Entity cameraEntity;
    public final Options options = new Options();
    public final Gui gui = new Gui(this);
    public final DeltaTracker deltaTracker = new DeltaTracker();

    public Minecraft() {
        instance = this;
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    public static Minecraft getInstance() {return instance;}

    public Entity getCameraEntity() {return cameraEntity;}

    public DeltaTracker getDeltaTracker() {return deltaTracker;}

    public void tick() {
        // Only the vehicle and then the player are ticked before the end-tick listeners;
        // Minecraft's tick also runs the level, the screen and the key bindings.
        if (player != null) {
            if (player.getVehicle() != null) player.getVehicle().tick();
            player.tick();
        }
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(this));
    }
}
