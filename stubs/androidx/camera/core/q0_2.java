package androidx.camera.core;

/** Stand-in for CameraX's ImageCapture.ScreenFlash (obfuscated name as the app calls it). */
public interface q0_2 {
    void clear();
}
