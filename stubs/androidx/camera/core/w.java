package androidx.camera.core;

/** Stand-in for an obfuscated CameraX class passed to the session tasks (name as the app calls it). */
public class w {
}
