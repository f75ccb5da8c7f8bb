package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.Observer (obfuscated name as the app calls it). */
public interface i0_2 {
    void onChanged(Object value);
}
