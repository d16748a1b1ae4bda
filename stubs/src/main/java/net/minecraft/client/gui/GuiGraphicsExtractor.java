// Stand-in for Minecraft's GuiGraphicsExtractor: keeps the texts drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void centeredText(Font font, Component text, int x, int y, int color) {
        drawn.add(text.getString());
    }
}
