package app.net;

/**
 * Callback of an API request: the answer, or a failure code and message. Implementers override the failure method
 * they need; each default hands the failure on to the next form, so whichever one is overridden is reached.
 */
public interface RequestCallback {
    void onSuccess(Object result);

    default void onResult(int code, String msg) {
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
        onError(msg);
    }

    default void onError(String msg) {
    }
}
