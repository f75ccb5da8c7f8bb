package androidx.camera.core.impl;

/** Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (obfuscated name as the app calls it). */
public interface s0_2 {
    /** onImageAvailable. */
    void f(t0_2 imageReader);
}
