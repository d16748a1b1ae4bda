// Stand-in for Minecraft's KeyMapping: counts the presses of its key.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();

    public int key;
    private int clickCount;

    /**
     * Name and category are dropped; Minecraft's constructor keeps both and adds the mapping to
     * ALL itself.
     */
    public KeyMapping(String name, int key, Category category) {
        this.key = key;
    }

    /** A press of a key: each binding on it counts a click. */
    public static void click(int key) {
        for (KeyMapping mapping : ALL) if (mapping.key == key) mapping.clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public enum Category {MISC}
}
