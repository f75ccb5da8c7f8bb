package androidx.camera.core.impl;

/** Stand-in for CameraX's TagBundle (obfuscated name as the app calls it): b is the empty bundle. */
public final class w1_2 {
    public static final w1_2 b = new w1_2();

    private w1_2() {
    }
}
