package kotlin.reflect.jvm.internal.impl.types.error;

/** Stand-in for kotlin-reflect's ErrorTypeKind (the kinds the app names). */
public enum ErrorTypeKind {
    CYCLIC_SUPERTYPES("Cyclic supertypes"),
    ERROR_PROPERTY_TYPE("Error property type"),
    INTERSECTION_OF_ERROR_TYPES("Intersection of error types %s");

    public final String debugMessage;

    ErrorTypeKind(String debugMessage) {
        this.debugMessage = debugMessage;
    }
}
