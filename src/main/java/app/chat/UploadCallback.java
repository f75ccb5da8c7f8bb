package app.chat;

/** Result of a file upload: the uploaded file's url, or the error message. */
public interface UploadCallback {
    void onError(String msg);

    default void onResult2(String url) {
    }
}
