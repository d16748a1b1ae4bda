// Stand-in for Minecraft's Entity, on flat ground at y 0.
package net.minecraft.world.entity;

public class Entity {
    public double xo, yo, zo;
    private double x, y, z, dx, dy, dz;
    private float yRot;
    private boolean onGround = true;
    private Entity vehicle;
    private final float height;

    public Entity(float height) {this.height = height;}

    public double getX() {return x;}

    public double getY() {return y;}

    public double getZ() {return z;}

    public float getYRot() {return yRot;}

    public void setYRot(float yRot) {this.yRot = yRot;}

    public boolean onGround() {return onGround;}

    public Entity getVehicle() {return vehicle;}

    public void startRiding(Entity vehicle) {this.vehicle = vehicle;}

    public void stopRiding() {vehicle = null;}

    public float getEyeHeight() {return height * 0.85f;}

    public void setDeltaMovement(double dx, double dy, double dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        // Unlike Minecraft, where the vehicle positions its passengers, a rider here just takes
        // the vehicle's x and z and sits its full height up.
        if (vehicle != null) {
            x = vehicle.x;
            y = vehicle.y + vehicle.height;
            z = vehicle.z;
            return;
        }
        x += dx;
        z += dz;
        y = Math.max(0, y + dy);
        onGround = y == 0;
        dy = onGround ? 0 : dy - 0.08;
    }
}
