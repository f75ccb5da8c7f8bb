package androidx.camera.core.impl;

/**
 * Stand-in for CameraX's Config.Option (obfuscated name as the app calls it): a the option's id, b its value class,
 * c an optional token.
 */
public class c_2 {
    public final String a;
    public final Class<?> b;
    public final Object c;

    public c_2(String id, Class<?> valueClass) {
        this(id, valueClass, null);
    }

    public c_2(String id, Class<?> valueClass, Object token) {
        this.a = id;
        this.b = valueClass;
        this.c = token;
    }
}
