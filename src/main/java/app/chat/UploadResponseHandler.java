/*
 * Second step of an upload. It takes the upload-url answer and passes the upload url, local path,
 * tag, final file url and type to FileUploadModel.uploadFile, or reports the failure to the
 * callback.
 */
package app.chat;

import com.chat.base.net.entity.UploadUrlEntity;

import app.net.RequestCallback;

/** Answer of the upload-url request: the file is uploaded to the url given, else the callback hears the error. */
public final class UploadResponseHandler implements RequestCallback {
    public final FileUploadModel model;
    public final String filePath;
    public final Object tag;
    public final int type;
    public final UploadCallback callback;

    public UploadResponseHandler(FileUploadModel model, String filePath, Object tag, int type, UploadCallback callback) {
        this.model = model;
        this.filePath = filePath;
        this.tag = tag;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        UploadUrlEntity data = (UploadUrlEntity) result;
        // A missing answer or upload url counts as a failure with code -1 and an empty message,
        // routed through onFailure.
        if (data == null || data.url == null) {
            onFailure(-1, "");
            return;
        }
        // With no data block, fileUrl stays null and uploadFile is still called.
        String fileUrl = data.data != null ? data.data.fileUrl : null;
        FileUploadModel.uploadFile(model, data.url, filePath, tag, fileUrl, type, callback);
    }

    @Override
    public void onFailure(int code, String msg) {
        if (callback != null) {
            callback.onError(msg);
        }
    }
}
