package app.futures;

/** Receives the outcome of a future: its value or its failure. */
public interface ErrorHandler {
    void onSuccess(Object result);

    default void onFailure(Throwable t) {
        onError(t);
    }

    default void onError(Throwable t) {
    }

    default void onError(int code) {
    }
}
