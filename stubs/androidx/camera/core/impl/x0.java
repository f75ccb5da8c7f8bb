package androidx.camera.core.impl;

/** Stand-in for CameraX's MutableConfig (obfuscated name as the app calls it). */
public interface x0 {
}
