package androidx.camera.core.impl;

/** Stand-in for CameraX's SessionConfig.ErrorListener (obfuscated name as the app calls it). */
public interface o1_2 {
    /** onError. */
    void a(r1 sessionConfig, SessionConfig$SessionError error);
}
