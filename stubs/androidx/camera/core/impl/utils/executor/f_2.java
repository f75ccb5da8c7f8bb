package androidx.camera.core.impl.utils.executor;

/** Stand-in for an obfuscated CameraX executor class (name as the app calls it). */
public class f_2 {
}
