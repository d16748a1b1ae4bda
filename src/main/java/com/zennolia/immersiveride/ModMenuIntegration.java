/*
 * Gives Mod Menu a factory that opens RideConfigScreen with the calling screen as its parent.
 */
package com.zennolia.immersiveride;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return RideConfigScreen::new;
    }
}
