package result;

/** Receives the status code and message of an action. */
public interface ActionCallback {
    void onResult(int code, String msg);
}
