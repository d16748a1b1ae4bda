/*
 * On client start this loads the shared config, registers a toggle key and a menu key, and hooks a
 * handler that runs at the end of every client tick. Each tick first handles toggle presses, then
 * menu presses, then advances RideCamera. The config must be loaded before the tick handler can
 * fire, because both the handler and RideCamera read the public static field.
 */
package com.zennolia.immersiveride;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;

public class ImmersiveRideClient implements ClientModInitializer {

    public static RideConfig config;
    private static KeyMapping toggleKey;
    private static KeyMapping menuKey;

    @Override
    public void onInitializeClient() {
        config = RideConfig.load();

        toggleKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.immersiveride.toggle",
                InputConstants.UNKNOWN.getValue(), // unbound by default, set it in controls
                KeyMapping.Category.MISC
        ));
        menuKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.immersiveride.menu",
                48, // the 0 key
                KeyMapping.Category.MISC
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop handles every press queued since the last tick, so two presses in one tick
            // switch the setting off and back on.
            while (toggleKey.consumeClick()) {
                config.enabled = !config.enabled;
                config.save();
                // With no player, such as on the title screen, the toggle is still saved but no
                // message is shown.
                if (client.player != null) {
                    client.player.sendOverlayMessage(Component.translatable(
                            config.enabled ? "immersiveride.on" : "immersiveride.off"));
                }
            }
            while (menuKey.consumeClick()) {
                // The current screen is passed as the parent, so closing the config screen returns
                // to it.
                client.gui.setScreen(new RideConfigScreen(client.gui.screen()));
            }
            // This runs even while disabled or not riding, so RideCamera can fade its lean,
            // landing and speed values toward zero.
            RideCamera.tick(client);
        });
    }
}
