package kotlin.reflect.jvm.internal.impl.load.kotlin;

/** Stand-in for kotlin-reflect's AnnotationArrayArgumentVisitor (obfuscated name as the app calls it; plain). */
public interface r {
}
