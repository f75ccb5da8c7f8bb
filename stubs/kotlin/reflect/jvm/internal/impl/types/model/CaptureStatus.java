package kotlin.reflect.jvm.internal.impl.types.model;

/** Stand-in for kotlin-reflect's CaptureStatus. */
public enum CaptureStatus {
    FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION
}
