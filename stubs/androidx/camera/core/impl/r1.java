package androidx.camera.core.impl;

/** Stand-in for CameraX's SessionConfig (obfuscated name as the app calls it); no capture session is configured here. */
public class r1 {
}
