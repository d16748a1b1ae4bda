package com.zennolia.immersiveride;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector3f;

/**
 * Derives all ride feel (banking lean, trot bob, landing impact, speed FOV) from the mount's
 * existing state — the one source of truth for camera offsets, rider pose, and mount lean.
 */
public final class RideCamera {

    private static final float GRAVITY = 0.08f;

    /** Camera-eye feel offsets for one rendered frame: yaw/pitch in degrees, up/side in model units (+up, +side = right). */
    public record Offset(float yaw, float pitch, float up, float side) {}

    /**
     * Static state shared by every caller; each prev value holds the previous tick's result for
     * partial-tick lerps.
     */
    private static float lean, prevLean;
    private static float turnRate;
    private static float lastYaw = Float.NaN;
    private static float landing, prevLanding;
    private static float speed, prevSpeed;
    private static boolean wasOnGround = true;
    private static double lastFallSpeed;

    private RideCamera() {}

    public static void tick(Minecraft mc) {
        // Copy before updating so frames between ticks lerp from last tick to this one.
        prevLean = lean;
        prevLanding = landing;
        prevSpeed = speed;

        RideConfig cfg = ImmersiveRideClient.config;
        LivingEntity mount = mount(mc);

        // Decay rather than zero, so effects ease out: a 10° lean becomes 8° after one tick. The
        // yaw, fall and ground tracking resets so remounting sees no stale yaw jump or landing.
        if (mount == null || !cfg.enabled) {
            lean *= 0.8f;
            landing *= 0.7f;
            speed *= 0.7f;
            turnRate = 0;
            lastYaw = Float.NaN;
            wasOnGround = true;
            lastFallSpeed = 0;
            return;
        }

        double dx = mount.getX() - mount.xo;
        double dz = mount.getZ() - mount.zo;
        // Horizontal distance moved this tick, in blocks; vertical motion is ignored.
        float velocity = (float) Math.sqrt(dx * dx + dz * dz);

        // Speed: wherever the mount pauses, everything goes quiet.
        speed += (Math.min(velocity / 0.7f, 1f) - speed) * 0.2f;

        // Banking: smoothed yaw rate is centripetal acceleration; gravity & speed turn it into angle.
        float yaw = mount.getYRot();
        // NaN means no previous sample, giving zero rate. Wrapping makes 359° to 1° a 2° step, not
        // −358°.
        float yawDelta = Float.isNaN(lastYaw) ? 0 : Mth.wrapDegrees(yaw - lastYaw) * Mth.DEG_TO_RAD;
        lastYaw = yaw;
        turnRate += (yawDelta - turnRate) * 0.3f;
        // Bank angle of a level turn, atan(v·ω/g). With v 0.5 and ω 0.05 rad/tick that is
        // atan(0.3125) ≈ 17.4°, times 0.35 ≈ 6.1°.
        float target = (float) Math.toDegrees(Math.atan(velocity * turnRate / GRAVITY)) * cfg.leanStrength;
        lean += (Mth.clamp(target, -cfg.maxLean, cfg.maxLean) - lean) * 0.15f;

        // Landing: the fall just absorbed, scaled and capped at 1.
        landing *= 0.75f;
        boolean onGround = mount.onGround();
        // Uses the previous tick's drop, recorded before it stopped. Drops of 0.15 blocks per tick
        // or less count as no landing.
        if (onGround && !wasOnGround && lastFallSpeed > 0.15) {
            landing = Math.min((float) lastFallSpeed * cfg.landingStrength, 1f);
        }
        // Positive while descending.
        lastFallSpeed = mount.yo - mount.getY();
        wasOnGround = onGround;
    }

    /** Current lean angle in radians, lerped to the partial tick. */
    public static float leanRadians(float pt) {
        return Mth.lerp(pt, prevLean, lean) * Mth.DEG_TO_RAD;
    }

    /**
     * Banking-into-the-turn camera roll (radians) — the same lean the rider uses, flipped because
     * the camera rolls opposite to the body. Third person takes only a fraction.
     */
    public static float cameraRoll(boolean detached) {
        float roll = leanRadians(partialTick()) * ImmersiveRideClient.config.cameraLean;
        if (detached) roll *= ImmersiveRideClient.config.thirdPersonRoll;
        return -roll;
    }

    /**
     * Extra camera translation that makes the eye itself swing out of the turn instead of only
     * tilting. Hip-pivot angled view: h·sin(lean) side, h·(1−cos) drop, rotated by head pitch and
     * tilted by the lean.
     */
    public static Vector3f leanOffset(float pitchDeg) {
        Minecraft mc = Minecraft.getInstance();
        LivingEntity mount = mount(mc);
        float pt = partialTick();
        float angle = leanRadians(pt);
        // Checking mount first also guarantees mc.player is non-null below.
        if (mount == null || angle == 0) return new Vector3f();
        LocalPlayer p = mc.player;
        // Eye height above the mount's origin, the radius the eye swings on.
        float h = (float) (Mth.lerp(pt, p.yo, p.getY()) + p.getEyeHeight()
                - Mth.lerp(pt, mount.yo, mount.getY()));
        return new Vector3f(
                h * (float) Math.sin(angle),
                -h * (1 - (float) Math.cos(angle)),
                0
        ).rotateX(pitchDeg * Mth.DEG_TO_RAD).rotateZ(angle * ImmersiveRideClient.config.cameraLean);
    }

    /** Trot-bob / jump / landing feel for the local player's own first-person viewpoint, or null. */
    public static Offset frameOffset(boolean detached) {
        Minecraft mc = Minecraft.getInstance();
        LivingEntity mount = mount(mc);
        // First person only; null tells the caller to apply nothing.
        if (detached || mount == null || !ImmersiveRideClient.config.enabled) return null;
        float pt = partialTick();
        RideConfig cfg = ImmersiveRideClient.config;
        float amp = Mth.lerp(pt, prevSpeed, speed);
        float vert = amp * cfg.bobVertical;
        float horiz = amp * cfg.bobHorizontal;
        float land = Mth.lerp(pt, prevLanding, landing);
        float jump = mc.player.getJumpRidingScale();
        float phase = mount.walkAnimation.position(pt) * 0.6662f;

        // The bob uses twice the phase of the sway, so it rises and falls twice per side-to-side
        // cycle. A full landing drops the eye 0.15 and pitches it 2.5°.
        float up = Mth.sin(phase * 2) * 0.06f * vert - land * 0.15f - jump * 0.05f;
        float side = Mth.cos(phase) * 0.035f * horiz;
        float pitch = Mth.sin(phase * 2 + 0.6f) * 1.2f * vert + land * 2.5f;
        float yaw = Mth.cos(phase) * 0.5f * horiz;
        return new Offset(yaw, pitch, up, side);
    }

    /**
     * How far {@code entity} should be tilted for the local ride, or 0. Only the local player
     * and their mount tilt.
     */
    public static float modelLean(LivingEntity entity, float pt) {
        Minecraft mc = Minecraft.getInstance();
        if (!ImmersiveRideClient.config.leanModels || mc.player == null) return 0;
        // Ignores enabled; while disabled, tick decays lean, so models settle upright gradually.
        if (!(mc.player.getVehicle() instanceof LivingEntity mount)) return 0;
        return entity == mount || entity == mc.player ? leanRadians(pt) : 0;
    }

    /**
     * Height of the local player above their mount, used to pivot the rider's tilt around the
     * mount; 0 for anything else.
     */
    public static float modelPivot(LivingEntity entity, float pt) {
        Minecraft mc = Minecraft.getInstance();
        if (entity != mc.player || !(mc.player.getVehicle() instanceof LivingEntity mount)) return 0;
        return (float) (Mth.lerp(pt, entity.yo, entity.getY()) - Mth.lerp(pt, mount.yo, mount.getY()));
    }

    /** Speed-based FOV boost while riding, scaled by the FOV effects option. */
    public static float fovBoost() {
        Minecraft mc = Minecraft.getInstance();
        if (mount(mc) == null || !ImmersiveRideClient.config.enabled) return 0;
        // An FOV effects setting of 0 removes the boost entirely.
        float scale = mc.options.fovEffectScale().get().floatValue();
        return Mth.lerp(partialTick(), prevSpeed, speed) * ImmersiveRideClient.config.fovBoost * scale;
    }

    private static LivingEntity mount(Minecraft mc) {
        if (mc.player == null) return null;
        // The camera must be the player's own view, or no ride effect applies.
        if (mc.getCameraEntity() != mc.player) return null; // free cam, spectating, etc.
        return mc.player.getVehicle() instanceof LivingEntity living ? living : null;
    }

    private static float partialTick() {
        return Minecraft.getInstance().getDeltaTracker().getGameTimeDeltaPartialTick(true);
    }
}
