package app.net;

/** Marker of the objects that answer the app's shared callbacks (several roles in one class). */
public interface CommonCallback {
    /** A plain API result: status code and message. */
    default void onResult(int code, String msg) {
    }
}
