package kotlin.reflect.jvm.internal.impl.load.java;

/** Stand-in for a kotlin-reflect Java-loading callback interface (obfuscated name as the app calls it; plain). */
public interface y {
}
