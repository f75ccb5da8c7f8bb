package base;

/** Result of a request: a status code and message, or a single result text (e.g. an uploaded file's url). */
public interface ResultListener {
    default void onResult(int code, String msg) {
    }

    default void onResult(String result) {
    }
}
