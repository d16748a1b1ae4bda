// Stand-in for Blaze3D's InputConstants.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final Key UNKNOWN = new Key(-1);

    /**
     * Holds only a key code; Minecraft's Key also records its input type.
     */
    public record Key(int getValue) {}
}
