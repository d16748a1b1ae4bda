// Stand-in for Minecraft's Gui: the screen, in a 320x240 window.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private final Minecraft minecraft;
    private Screen screen;

    Gui(Minecraft minecraft) {this.minecraft = minecraft;}

    public Screen screen() {return screen;}

    /**
     * Null just clears the screen here; when no world is loaded, Minecraft opens the title screen
     * instead.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(minecraft, 320, 240);
    }
}
