package com.zennolia.immersiveride;

/** Per-entity lean and pivot state. */
public interface LeanState {
    float immersiveride$lean();

    float immersiveride$pivot();

    /**
     * Replaces lean and pivot together; neither has a setter of its own.
     */
    void immersiveride$set(float lean, float pivot);
}
