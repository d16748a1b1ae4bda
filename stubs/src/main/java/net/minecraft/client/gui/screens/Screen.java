// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final Component title;
    protected Minecraft minecraft;
    protected Font font;
    protected int width, height;
    public final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) {this.title = title;}

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {}

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        widgets.forEach(widget -> widget.extractRenderState(g));
    }

    public void keyPressed(int key) {
        // Escape always closes here; Minecraft's Screen first checks shouldCloseOnEsc.
        if (key == 256) onClose(); // Escape
    }

    public void onClose() {minecraft.gui.setScreen(null);}
}
