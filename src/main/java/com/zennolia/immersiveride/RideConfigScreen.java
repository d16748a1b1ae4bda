/*
 * Builds a config screen with three sliders, bound to bobVertical, bobHorizontal and leanStrength
 * in the shared config, and a Done button. The sliders write into the live config object as they
 * move, so RideCamera uses new values on its next read. The file is written only in onClose, which
 * then returns to the parent screen.
 */
package com.zennolia.immersiveride;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/** Strength sliders: 0% to 200% for each of the main effects. */
public class RideConfigScreen extends Screen {

    /**
     * Slider positions run from 0 to 1 and are scaled by this value, so a bobVertical of 0.9
     * starts at 0.45 and is labelled 90%.
     */
    private static final float MAX = 2.0f;
    private final Screen parent;

    public RideConfigScreen(Screen parent) {
        super(Component.translatable("immersiveride.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        RideConfig cfg = ImmersiveRideClient.config;
        // This centers a column 200 wide: sliders sit 24 apart, the button 80 below the first
        // slider and the title 25 above it.
        int x = width / 2 - 100;
        int y = height / 2 - 30;
        addRenderableWidget(new StrengthSlider(x, y, "immersiveride.config.vertical", cfg.bobVertical, v -> cfg.bobVertical = v));
        addRenderableWidget(new StrengthSlider(x, y + 24, "immersiveride.config.horizontal", cfg.bobHorizontal, v -> cfg.bobHorizontal = v));
        addRenderableWidget(new StrengthSlider(x, y + 48, "immersiveride.config.lean", cfg.leanStrength, v -> cfg.leanStrength = v));
        // Done goes through onClose, so the config is saved the same way whichever route closes
        // the screen.
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, b -> onClose())
                .bounds(x, y + 80, 200, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        // The parent draws first, so the title is drawn over its output.
        super.extractRenderState(g, mouseX, mouseY, delta);
        g.centeredText(font, title, width / 2, height / 2 - 55, 0xFFFFFFFF);
    }

    @Override
    public void onClose() {
        ImmersiveRideClient.config.save();
        minecraft.gui.setScreen(parent);
    }

    private static class StrengthSlider extends AbstractSliderButton {
        private final String key;
        private final Consumer<Float> setter;

        StrengthSlider(int x, int y, String key, float current, Consumer<Float> setter) {
            super(x, y, 200, 20, Component.empty(), current / MAX);
            this.key = key;
            this.setter = setter;
            updateMessage();
        }

        @Override
        protected void updateMessage() {
            // The stored position is turned back into a percentage and passed as the translation
            // argument, so a position of 0.25 shows 50%.
            setMessage(Component.translatable(key, Math.round(value * MAX * 100) + "%"));
        }

        @Override
        protected void applyValue() {
            // Each move writes the scaled value straight into the shared config through the
            // setter.
            setter.accept((float) value * MAX);
        }
    }
}
