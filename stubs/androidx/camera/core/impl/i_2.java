package androidx.camera.core.impl;

/** Stand-in for CameraX's StreamSpec (obfuscated name as the app calls it). */
public class i_2 {
}
