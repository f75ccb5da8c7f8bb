package listener;

/** Result of a request (status code and message). */
public interface ResultListener {
    void onResult(int code, String msg);
}
