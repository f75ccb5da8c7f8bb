package androidx.camera.core;

import android.media.Image;

/** Stand-in for CameraX's ImageProxy (obfuscated name as the app calls it). */
public interface v0_2 {
    /** getWidth. */
    int b();

    int getHeight();

    /** getImage. */
    Image L();
}
