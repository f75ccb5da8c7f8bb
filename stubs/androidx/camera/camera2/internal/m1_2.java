package androidx.camera.camera2.internal;

/** Stand-in for camera2's metering-repeating use-case config (obfuscated name as the app calls it). */
public class m1_2 {
}
