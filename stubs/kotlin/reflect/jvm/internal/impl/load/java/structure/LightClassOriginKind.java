package kotlin.reflect.jvm.internal.impl.load.java.structure;

/** Stand-in for kotlin-reflect's LightClassOriginKind. */
public enum LightClassOriginKind {
    SOURCE, BINARY
}
