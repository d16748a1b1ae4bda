// Stand-in for Minecraft's AbstractSliderButton: a click sets the value from the mouse's x.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(message);
        this.x = x;
        this.y = y;
        this.width = width;
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    public void onClick(double mouseX) {
        value = Math.max(0, Math.min(1, (mouseX - x - 4) / (width - 8)));
        // applyValue runs on every click; Minecraft's slider calls it only when the clamped value
        // has changed.
        applyValue();
        updateMessage();
    }
}
