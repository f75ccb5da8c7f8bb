package kotlin.reflect.jvm.internal.impl.types.error;

/** Stand-in for kotlin-reflect's ErrorScopeKind (the kinds the app names). */
public enum ErrorScopeKind {
    ERROR_TYPE_SCOPE("Scope for error type %s");

    public final String debugMessage;

    ErrorScopeKind(String debugMessage) {
        this.debugMessage = debugMessage;
    }
}
