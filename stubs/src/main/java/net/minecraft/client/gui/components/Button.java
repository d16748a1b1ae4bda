// Stand-in for Minecraft's Button, which is its own builder here.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Consumer<Button> onPress;

    private Button(Component message, Consumer<Button> onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Button builder(Component message, Consumer<Button> onPress) {return new Button(message, onPress);}

    /**
     * The height is dropped here; Minecraft's builder keeps it.
     */
    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        return this;
    }

    public Button build() {return this;}

    @Override
    public void onClick(double mouseX) {onPress.accept(this);}
}
