package androidx.camera.core.impl;

/** Stand-in for CameraX's quirk list as the app calls it (obfuscated name): c says whether a quirk is present (none here). */
public class i1_2 {
    public boolean c(Class<?> quirkClass) {
        return false;
    }
}
