package androidx.core.view;

/** Stand-in for an androidx.core.view builder interface (obfuscated name as the app calls it); it adds no methods. */
public interface f_2 {
}
