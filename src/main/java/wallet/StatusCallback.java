package wallet;

/** Result of a wallet request: the status code (200 for success) and the server message. */
public interface StatusCallback {
    void onResult(int code, String msg);
}
