package listener;

/** Result of a request (status code and message; some requests also hand over their data). */
public interface ResultListener {
    void onResult(int code, String msg);

    default void onResult(int code, String msg, Object data) {
        onResult(code, msg);
    }
}
