package kotlin.reflect.jvm.internal.impl.load.kotlin;

/** Stand-in for kotlin-reflect's AbstractBinaryClassAnnotationLoader (obfuscated name as the app calls it; plain). */
public class g_2 {
}
