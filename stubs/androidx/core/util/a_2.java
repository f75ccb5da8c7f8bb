package androidx.core.util;

/** Stand-in for androidx.core.util's Consumer as the app's R8 name calls it. */
public interface a_2 {
    void accept(Object value);
}
