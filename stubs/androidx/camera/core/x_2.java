package androidx.camera.core;

import androidx.camera.core.impl.x0;

/** Stand-in for CameraX's ExtendableBuilder (obfuscated name as the app calls it). */
public interface x_2 {
    /** getMutableConfig. */
    x0 b();
}
