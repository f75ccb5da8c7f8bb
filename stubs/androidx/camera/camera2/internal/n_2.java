package androidx.camera.camera2.internal;

/** Stand-in for an obfuscated camera2 request class (name as the app calls it). */
public class n_2 {
}
