package androidx.camera.core.impl;

/** Stand-in for CameraX's UseCaseConfig (obfuscated name as the app calls it). */
public interface a2_2 {
}
