package androidx.camera.core.impl;

/** Stand-in for a CameraX camera config holder (obfuscated name as the app calls it): a is what it holds. */
public final class d_2 {
    public final Object a;

    public d_2(Object value) {
        this.a = value;
    }
}
