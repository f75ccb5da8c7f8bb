package wallet;

/** Listener for the status of a wallet operation: the status code (200 for success) and the server message. */
public interface StatusListener {
    void onResult(int code, String msg);
}
