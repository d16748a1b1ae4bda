// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180);

    /** An angle in degrees wrapped into [-180, 180). */
    public static float wrapDegrees(float degrees) {
        return (degrees % 360 + 540) % 360 - 180;
    }

    public static float clamp(float value, float min, float max) {return Math.max(min, Math.min(max, value));}

    public static float lerp(float delta, float start, float end) {return start + delta * (end - start);}

    public static double lerp(double delta, double start, double end) {return start + delta * (end - start);}

    /**
     * Exact Math.sin and cos here, unlike Minecraft's Mth, which reads a precomputed lookup table.
     */
    public static float sin(float radians) {return (float) Math.sin(radians);}

    public static float cos(float radians) {return (float) Math.cos(radians);}
}
