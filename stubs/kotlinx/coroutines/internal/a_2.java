package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlinx.coroutines' resumeCancellableWith helper (obfuscated name as the app calls it). */
public final class a_2 {
    private a_2() {
    }

    /** Resumes the continuation with the result (a successful result is its bare value). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void i(Object onCancellation, Object result, Continuation continuation) {
        continuation.resumeWith(result);
    }
}
