package kotlin.reflect.jvm.internal;

/** Stand-in for kotlin-reflect's KotlinReflectionInternalError. */
public class KotlinReflectionInternalError extends Error {
    public KotlinReflectionInternalError(String message) {
        super(message);
    }
}
