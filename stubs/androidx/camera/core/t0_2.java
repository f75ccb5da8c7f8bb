package androidx.camera.core;

/** Stand-in for CameraX's ImageInfo (obfuscated name as the app calls it). */
public interface t0_2 {
    long getTimestamp();
}
