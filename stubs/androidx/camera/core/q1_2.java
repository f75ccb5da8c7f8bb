package androidx.camera.core;

/** Stand-in for CameraX's SurfaceOutput (obfuscated name as the app calls it). */
public interface q1_2 {
}
