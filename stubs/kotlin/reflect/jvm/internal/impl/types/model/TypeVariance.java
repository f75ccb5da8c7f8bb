package kotlin.reflect.jvm.internal.impl.types.model;

/** Stand-in for kotlin-reflect's TypeVariance. */
public enum TypeVariance {
    IN, OUT, INV
}
