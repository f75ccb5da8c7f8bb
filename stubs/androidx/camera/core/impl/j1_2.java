package androidx.camera.core.impl;

/** Stand-in for CameraX's ReadableConfig (obfuscated name as the app calls it): a config read through getConfig. */
public interface j1_2 extends g0 {
    g0 getConfig();
}
