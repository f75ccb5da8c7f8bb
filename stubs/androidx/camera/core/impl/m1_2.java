package androidx.camera.core.impl;

/** Stand-in for an obfuscated CameraX class (name as the app calls it). */
public class m1_2 {
}
