// Stand-in for Minecraft's AbstractWidget: a labelled box that can be clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected int x, y, width;
    private Component message;

    AbstractWidget(Component message) {this.message = message;}

    public void setMessage(Component message) {this.message = message;}

    public abstract void onClick(double mouseX);

    /**
     * Records only the label text, passing a null font, and draws no background or frame the way
     * Minecraft's buttons do.
     */
    public void extractRenderState(GuiGraphicsExtractor g) {g.centeredText(null, message, x + width / 2, y, -1);}
}
