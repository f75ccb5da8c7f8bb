package download;

/** Error of a running task, as a message. */
public interface ProgressListener {
    void onError(String message);
}
