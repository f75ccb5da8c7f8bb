package androidx.camera.core;

/** Stand-in for an obfuscated CameraX config class (name as the app calls it). */
public class s0_2 {
}
