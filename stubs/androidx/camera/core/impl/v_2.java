package androidx.camera.core.impl;

/** Stand-in for CameraX's CameraInternal (obfuscated name as the app calls it). */
public interface v_2 {
    /** getHasTransform. */
    boolean a();

    /** getCameraState. */
    c1_2 f();

    /** getCameraInfoInternal. */
    Info n();

    /** Camera info as the app reads it. */
    interface Info {
        /** getLensFacing. */
        int g();
    }
}
