/*
 * Follows the same request-then-upload flow as FileUploadCallback but reports through an x_2
 * callback. A successful reply's url and file url go to FileUploadModel.uploadFile with the stored
 * path, and an error passes on only its message.
 */
package app.chat;

import app.net.RequestCallback;
import com.chat.base.net.entity.UploadUrlEntity;
import com.google.common.reflect.x_2;

public final class FileUploadFutureCallback implements RequestCallback {
    public final FileUploadModel uploader;
    public final String filePath;
    public final x_2 callback;
    public FileUploadFutureCallback(FileUploadModel model, String filePath, x_2 callback) {
        uploader = model;
        this.filePath = filePath;
        this.callback = callback;
    }
    @Override
    public final void onError(int code, String msg) { callback.onError(msg); }
    @Override
    public final void onSuccess(Object obj) {
        final UploadUrlEntity data = (UploadUrlEntity) obj;
        // The stored path fills both path arguments here as well.
        FileUploadModel.uploadFile(uploader, data.url, this.filePath, filePath, data.data.fileUrl, -1, callback);
    }
}
