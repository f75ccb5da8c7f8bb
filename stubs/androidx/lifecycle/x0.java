package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.ViewModel (obfuscated name as the app calls it). */
public abstract class x0 {
}
