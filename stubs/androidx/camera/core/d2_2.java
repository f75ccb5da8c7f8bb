package androidx.camera.core;

/** Stand-in for a CameraX rectangle of floats (obfuscated name as the app calls it). */
public interface d2_2 {
    /** top. */
    float a();

    /** right. */
    float b();

    /** left. */
    float c();

    /** bottom. */
    float d();
}
