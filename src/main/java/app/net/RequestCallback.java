package app.net;

/**
 * Callback of an API request: the answer, or a failure code and message. The R8-merged implementers name their
 * failure method differently (onFailure, onError, onFail, dispatchResult, onSyncResult or onResult) and several also
 * have an onResult(int, String) of another interface: WKBaseModel reports a failure through {@link #onFailure}, and
 * each default hands it on to the next form, onResult last, so the first of these that a class overrides is reached.
 */
public interface RequestCallback {
    void onSuccess(Object result);

    /** A failure with the text of the error answer (null if none). */
    default void onFailure(int code, String msg, String body) {
        onFailure(code, msg);
    }

    default void onFailure(int code, String msg) {
        onError(code, msg);
    }

    default void onError(int code, String msg) {
        onFail(code, msg);
    }

    default void onFail(int code, String msg) {
        dispatchResult(code, msg);
    }

    default void dispatchResult(int code, String msg) {
        onSyncResult(code, msg);
    }

    default void onSyncResult(int code, String msg) {
        onResult(code, msg);
    }

    default void onResult(int code, String msg) {
        onError(msg);
    }

    default void onError(String msg) {
    }
}
