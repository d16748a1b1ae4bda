package com.zennolia.immersiveride;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** Simple JSON-backed config. Edit the file, use the config screen or the toggle key. */
public class RideConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class loads.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("immersiveride.json");

    public boolean enabled = true;
    public float leanStrength = 0.35f;
    /**
     * Degrees; clamps the target lean in both directions.
     */
    public float maxLean = 35f;
    /** Fraction of the body lean the camera adopts (0 = level, 1 = fully banked). */
    public float cameraLean = 1f;
    /** How far a third-person camera banks with each turn, as a fraction of {@link #cameraLean}. */
    public float thirdPersonRoll = 0.3f;
    /** Whether the ridden mount and its rider bank through turns instead of always standing upright. */
    public boolean leanModels = true;
    public float bobVertical = 0.9f;
    public float bobHorizontal = 0.5f;
    public float landingStrength = 1f;
    public float fovBoost = 0.1f;

    public static RideConfig load() {
        if (Files.exists(FILE)) {
            try {
                // An empty file parses to null. Fields the file lacks keep the initializer
                // defaults shown here.
                RideConfig cfg = GSON.fromJson(Files.readString(FILE), RideConfig.class);
                if (cfg != null) {
                    cfg.save(); // rewrite so newly added fields show up with defaults
                    return cfg;
                }
            } catch (Exception ignored) {
                return new RideConfig(); // leaves a broken file as it is
            }
        }
        RideConfig cfg = new RideConfig();
        cfg.save();
        return cfg;
    }

    public void save() {
        try {
            // Write failures are dropped; the in-memory values still apply for this session.
            Files.writeString(FILE, GSON.toJson(this));
        } catch (IOException ignored) {
        }
    }
}
