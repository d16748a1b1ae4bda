// Stand-in for Minecraft's Camera: at the entity's eye, or 4 blocks behind in third person.
package net.minecraft.client;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class Camera {
    private float xRot;
    private float yRot;
    private boolean detached;
    public final Vector3f position = new Vector3f();
    public final Quaternionf rotation = new Quaternionf();

    public void setup(boolean detached, float partialTick) {
        this.detached = detached;
        alignWithEntity(partialTick);
    }

    protected void alignWithEntity(float partialTick) {
        Entity e = Minecraft.getInstance().getCameraEntity();
        position.set(Mth.lerp(partialTick, e.xo, e.getX()), Mth.lerp(partialTick, e.yo, e.getY()) + e.getEyeHeight(),
                Mth.lerp(partialTick, e.zo, e.getZ()));
        setRotation(e.getYRot(), 0);
        // Always the full 4 blocks here; Minecraft shortens the distance when blocks are in the
        // way.
        if (detached) move(-4, 0, 0);
    }

    protected void setRotation(float yaw, float pitch) {
        xRot = pitch;
        yRot = yaw;
        rotation.rotationYXZ((float) Math.PI - yaw * Mth.DEG_TO_RAD, -pitch * Mth.DEG_TO_RAD, 0f);
    }

    protected void move(float amountForward, float amountUp, float amountRight) {
        position.add(new Vector3f(amountRight, amountUp, -amountForward).rotate(rotation));
    }

    public float getXRot() {return xRot;}

    public float getYRot() {return yRot;}
}
