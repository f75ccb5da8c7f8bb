package androidx.camera.core;

/** Stand-in for CameraX's FocusMeteringResult (obfuscated name as the app calls it). */
public final class a0_2 {
}
