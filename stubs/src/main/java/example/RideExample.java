// The example ride: the host's part of a short session on the stand-in client, printing what it shows.
package example;

import java.nio.file.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector3f;

public final class RideExample {
    public static final LocalPlayer PLAYER = new LocalPlayer();
    public static final LivingEntity HORSE = new LivingEntity(1.6f);
    public static final Camera CAMERA = new Camera();
    public static Minecraft mc;

    public static void main(String[] args) throws Exception {
        Path config = Path.of("config", "immersiveride.json");
        Files.deleteIfExists(config); // a new game directory
        start();
        System.out.println("== Trot, turn, jump at 55, stop at 80; turn from 100, toggle key J at 110 and 120");
        KeyMapping.ALL.get(0).key = 74;
        for (int t = 0; t <= 120; t++) {
            if (t == 110 || t == 120) KeyMapping.click(74);
            PLAYER.jumpRidingScale = t >= 50 && t < 55 ? (t - 49) * 0.2f : 0;
            tick(t >= 20 && t < 40 || t >= 100 ? 4 : 0, t < 80 || t >= 100 ? 0.35 : 0, t == 55 ? 0.7 : 0);
            if (t % 5 == 4 || t == 120) frame(t);
        }
        System.out.println("== Menu key, first slider at 3/4, Done");
        KeyMapping.click(48);
        mc.tick();
        System.out.println(screen());
        mc.gui.screen().widgets.get(0).onClick(208);
        System.out.println(screen());
        mc.gui.screen().widgets.get(3).onClick(160);
        System.out.println(screen() + "\n== " + config + "\n" + Files.readString(config));
    }

    public static void start() {
        mc = new Minecraft();
        mc.player = PLAYER;
        mc.cameraEntity = PLAYER;
        PLAYER.startRiding(HORSE);
    }

    public static void tick(float turn, double speed, double jump) {
        HORSE.setYRot((HORSE.getYRot() + turn) % 360);
        PLAYER.setYRot(HORSE.getYRot());
        float yaw = HORSE.getYRot() * Mth.DEG_TO_RAD;
        if (HORSE.onGround()) HORSE.setDeltaMovement(-Mth.sin(yaw) * speed, jump, Mth.cos(yaw) * speed);
        mc.tick();
    }

    static void frame(int t) {
        mc.deltaTracker.partialTick = 0.5f;
        System.out.printf("tick %3d: roll %5.2f°, pitch %5.2f°, yaw sway %5.2f°, camera up %6.3f, FOV %4.1f, horse tilt "
                + "%5.2f°%n", t, roll(false), CAMERA.getXRot(), CAMERA.getYRot() - PLAYER.getYRot(), cameraUp(),
                new GameRenderer().getFov(CAMERA, 0.5f, true), tilt(HORSE));
        if (PLAYER.overlayMessage != null) System.out.println("  overlay: " + PLAYER.overlayMessage.getString());
        PLAYER.overlayMessage = null;
    }

    public static float roll(boolean detached) {
        CAMERA.setup(detached, mc.deltaTracker.partialTick);
        return (float) Math.toDegrees(CAMERA.rotation.getEulerAnglesYXZ(new Vector3f()).z);
    }

    public static float tilt(LivingEntity entity) {
        PoseStack pose = new LivingEntityRenderer().render(entity, mc.deltaTracker.partialTick);
        return (float) Math.toDegrees(pose.getEulerAnglesZYX(new Vector3f()).z);
    }

    public static double cameraUp() {
        return CAMERA.position.y - Mth.lerp(mc.deltaTracker.partialTick, PLAYER.yo, PLAYER.getY()) - PLAYER.getEyeHeight();
    }

    public static String screen() {
        Screen screen = mc.gui.screen();
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        if (screen != null) screen.extractRenderState(g, 0, 0, 0);
        return screen == null ? "back to play" : screen.title.getString() + " screen: " + g.drawn;
    }
}
