package upload;

/** Result of an attachment upload: the url it got, or the error. */
public interface UploadCallback {
    void onUploadSuccess(String url);

    void onError(String error);
}
