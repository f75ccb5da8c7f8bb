package androidx.camera.core.impl;

/** Stand-in for a CameraX callback told of an int state (obfuscated name as the app calls it). */
public interface l_2 {
    void a(int value);
}
