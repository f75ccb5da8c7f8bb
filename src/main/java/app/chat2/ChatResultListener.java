package app.chat2;

/** Receives the answer (code and message) of a chat request. */
public interface ChatResultListener {
    void onResult(int code, String msg);
}
