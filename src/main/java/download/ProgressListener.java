package download;

/**
 * Progress of a running transfer (bytes so far, total, finished) and its error, as a message. As an upload's callback
 * it also hears the uploaded file's url (app.chat.UploadCallback).
 */
public interface ProgressListener extends app.chat.UploadCallback {
    void onError(String message);

    default void onProgress(long bytesRead, long contentLength, boolean done) {
    }
}
