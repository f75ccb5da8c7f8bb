package androidx.camera.camera2.internal;

/** Stand-in for an obfuscated camera2 class that takes observed values (name as the app calls it). */
public class g0 {
    public Object a;

    public void j(Object value) {
        a = value;
    }
}
