package app.net;

/**
 * Marker of the objects that answer the app's shared callbacks (several roles in one class); as a
 * {@link ResultCallback} it takes the result of a request.
 */
public interface CommonCallback extends ResultCallback {
    /** A plain API result: status code and message. */
    @Override
    default void onResult(int code, String msg) {
    }
}
