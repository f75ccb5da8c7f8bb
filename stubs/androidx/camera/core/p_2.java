package androidx.camera.core;

/** Stand-in for CameraX's Camera (obfuscated name as the app calls it). */
public interface p_2 {
}
