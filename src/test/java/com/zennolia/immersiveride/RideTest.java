package com.zennolia.immersiveride;

import static example.RideExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.*;

class RideTest {
    static final Path FILE = Path.of("config", "immersiveride.json");
    /**
     * Captured at start-up, before later tests rewrite the file.
     */
    static String startedFile;
    /**
     * Same object as ImmersiveRideClient.config, so assigning its fields changes the live settings
     * mid-test.
     */
    RideConfig cfg;

    /** Starts with a user's edit in the config file. */
    @BeforeAll
    static void startClient() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{\"maxLean\": 20}");
        start();
        startedFile = Files.readString(FILE);
    }

    @BeforeEach
    void settle() {
        ImmersiveRideClient.config = cfg = new RideConfig();
        // Reset because the toggle test sets it to null; a partial tick of 1 makes every lerp read
        // the current tick's values.
        mc.player = PLAYER;
        mc.deltaTracker.partialTick = 1;
        PLAYER.stopRiding();
        for (int i = 0; i < 100; i++) mc.tick();
        PLAYER.startRiding(HORSE);
    }

    static void ride(int ticks, float turn, double speed) {
        for (int i = 0; i < ticks; i++) tick(turn, speed, 0);
    }

    /** The camera's height above the eye once the horse, jumping at {@code speed}, lands. */
    static double landing(double speed) {
        // tick changes motion only while the horse is on the ground, so the later zero jumps just
        // let it fall.
        tick(0, 0, speed);
        while (!HORSE.onGround()) tick(0, 0, 0);
        roll(false);
        return cameraUp();
    }

    @Test
    void startKeepsTheUsersEditsAndRewritesTheFile() throws Exception {
        // The user's maxLean is kept, written back as a float, and the missing fovBoost default is
        // added.
        assertTrue(startedFile.contains("\"maxLean\": 20.0") && startedFile.contains("\"fovBoost\": 0.1"));
        // An empty file is rewritten with the defaults, unparsable text is left as written, and
        // both load maxLean 35.
        for (String broken : new String[] {"", "{maxLean:"}) {
            Files.writeString(FILE, broken);
            assertEquals(35f, RideConfig.load().maxLean);
            assertTrue(Files.readString(FILE).contains(broken.isEmpty() ? "\"maxLean\": 35.0" : broken));
        }
    }

    @Test
    void toggleKeyFlipsSavesAndShowsTheMessageOutsideAWorldSilently() throws Exception {
        KeyMapping.ALL.get(0).key = 74;
        KeyMapping.click(74);
        mc.tick();
        assertTrue(Files.readString(FILE).contains("\"enabled\": false"));
        assertEquals("Ride feel: off", PLAYER.overlayMessage.getString());
        PLAYER.overlayMessage = null;
        mc.player = null;
        KeyMapping.click(74);
        mc.tick();
        assertTrue(Files.readString(FILE).contains("\"enabled\": true"));
        assertNull(PLAYER.overlayMessage);
    }

    @Test
    void menuKeyAndModMenuOpenTheScreenItsSliderSetsTheLiveConfigDoneSavesEscapeReturns() throws Exception {
        KeyMapping.click(48);
        mc.tick();
        assertEquals("Immersive Ride screen: [Vertical bob: 90%, Horizontal bob: 50%, Lean strength: 35%, Done, "
                + "Immersive Ride]", screen());
        // The slider sets the live config but saves nothing; Done, widget 3, saves and closes.
        mc.gui.screen().widgets.get(0).onClick(208);
        assertEquals(1.5f, cfg.bobVertical);
        assertFalse(Files.readString(FILE).contains("1.5"));
        mc.gui.screen().widgets.get(3).onClick(160);
        assertTrue(Files.readString(FILE).contains("\"bobVertical\": 1.5"));
        assertNull(mc.gui.screen());
        Screen modMenu = new Screen(Component.empty()) {};
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        // With modMenu as parent, Escape returns to it rather than to play.
        mc.gui.setScreen(api.getModConfigScreenFactory().create(modMenu));
        mc.gui.screen().keyPressed(256);
        assertSame(modMenu, mc.gui.screen());
    }

    @Test
    void turnAcross360RollsTheHorizonThirdPersonByAFractionEasingOutAfterDismount() {
        HORSE.setYRot(260); // the yaw wraps from 356 to 0 at the 25th tick
        ride(30, 4, 0.35);
        // Five ticks past the wrap, the roll is expected at a steady -5.86°; third person gets 0.3
        // of it.
        assertEquals(-5.86f, roll(false), 0.01);
        assertEquals(0.3f * roll(false), roll(true), 1e-3);
        float roll = roll(false);
        // Both models tilt by the first-person roll; an unridden entity, or leanModels off, gives
        // 0.
        assertEquals(roll, tilt(HORSE), 1e-3);
        assertEquals(roll, tilt(PLAYER), 1e-3);
        assertEquals(0, tilt(new LivingEntity(1)));
        cfg.leanModels = false;
        assertEquals(0, tilt(HORSE));
        PLAYER.stopRiding();
        mc.tick();
        // One tick after dismounting, the roll keeps 0.8 of its value.
        assertEquals(0.8f * roll, roll(false), 1e-3);
    }

    @Test
    void maxLeanClampsTheRollAndCameraLeanScalesIt() {
        cfg.maxLean = 2;
        cfg.leanStrength = 5;
        ride(60, 4, 0.35);
        // Strength 5 would go past 2°, so this shows the clamp.
        assertEquals(-2, roll(false), 0.01);
        cfg.cameraLean = 0;
        assertEquals(0, roll(false), 1e-6);
    }

    @Test
    void trotSwaysOnlyTheFirstPersonViewWhileEnabled() {
        ride(12, 0, 0.35);
        roll(false);
        assertNotEquals(0, CAMERA.getXRot());
        roll(true);
        assertEquals(0, CAMERA.getXRot());
        cfg.enabled = false;
        roll(false);
        assertEquals(0, CAMERA.getXRot());
    }

    @Test
    void landingDipsOverSmallDropsNotCappedAtOne() {
        assertEquals(0, landing(0.1), 1e-6);
        // At 0.7 the dip is 0.66 of the full 0.15 block with 0.66 of a 2.5° pitch; landingStrength
        // 10 reaches the full dip.
        assertEquals(-0.15f * 0.66f, landing(0.7), 0.01);
        assertEquals(2.5f * 0.66f, CAMERA.getXRot(), 0.1);
        cfg.landingStrength = 10;
        assertEquals(-0.15f, landing(0.7), 1e-3);
    }

    @Test
    void fovWidensWithSpeedByTheFovEffectsOption() {
        ride(60, 0, 0.7);
        // The settled boost is 0.1, so 70 becomes 77.
        assertEquals(77, new GameRenderer().getFov(CAMERA, 1, true), 0.1);
        mc.options.fovEffectScale().set(0.0);
        assertEquals(70, new GameRenderer().getFov(CAMERA, 1, true));
        // Restored because options persist on the shared mc across tests.
        mc.options.fovEffectScale().set(1.0);
    }
}
