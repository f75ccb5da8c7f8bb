package results;

/** Receives the status code and message of a finished request. */
public interface StatusResultHandler {
    void onResult(int code, String msg);
}
