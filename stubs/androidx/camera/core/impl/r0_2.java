package androidx.camera.core.impl;

import android.util.Size;

/** Stand-in for CameraX's ImageOutputConfig (obfuscated name as the app calls it). */
public interface r0_2 {
    /** getTargetRotation. */
    int C();

    /** getTargetResolution. */
    Size D();
}
