package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for kotlin-reflect's Modality. */
public enum Modality {
    FINAL, SEALED, OPEN, ABSTRACT
}
