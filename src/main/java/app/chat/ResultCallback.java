/*
 * Extends UploadCallback with onError and onResult2, each given a message string.
 */
package app.chat;

public interface ResultCallback extends UploadCallback {
    void onError(String msg);
    void onResult2(String msg);
}
