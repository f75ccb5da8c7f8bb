package kotlin.reflect.jvm.internal.impl.types.error;

/** Stand-in for kotlin-reflect's ErrorEntity (the entries the app names). */
public enum ErrorEntity {
    ERROR_CLASS("<Error class: %s>");

    public final String debugText;

    ErrorEntity(String debugText) {
        this.debugText = debugText;
    }
}
