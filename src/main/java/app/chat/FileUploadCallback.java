/*
 * Turns the upload-URL reply into the actual upload. On success it casts the reply to an
 * UploadUrlEntity and passes its url and file url, with the stored path and callback, to
 * FileUploadModel.uploadFile. On error only the message is forwarded and the numeric code is
 * dropped.
 */
package app.chat;

import app.chat.util.ChatCallbackAdapter;
import app.net.RequestCallback;
import com.chat.base.net.entity.UploadUrlEntity;

public final class FileUploadCallback implements RequestCallback {
    public final FileUploadModel uploader;
    public final String filePath;
    public final ChatCallbackAdapter callback;
    public FileUploadCallback(FileUploadModel model, String filePath, ChatCallbackAdapter callback) {
        uploader = model;
        this.filePath = filePath;
        this.callback = callback;
    }
    @Override
    public final void onError(int code, String msg) {
        callback.onError(msg);
    }
    @Override
    public final void onSuccess(Object obj) {
        final UploadUrlEntity data = (UploadUrlEntity) obj;
        // The stored path is passed for both path arguments.
        FileUploadModel.uploadFile(uploader, data.url, this.filePath, filePath, data.data.fileUrl, -1, callback);
    }
}
