package androidx.camera.core.impl;

/** Stand-in for CameraX's Config.Option (obfuscated name as the app calls it): an option's id and value class. */
public class c_2 {
    public final String a;
    public final Class<?> b;

    public c_2(String id, Class<?> valueClass) {
        this.a = id;
        this.b = valueClass;
    }
}
