/*
 * Posts a prepared file to uploadUrl as a multipart form and reports the outcome to the callback
 * on the main thread. It only proceeds when the input is an existing regular file. Success reports
 * the fileUrl given at construction, never anything read from the response. Every ending path,
 * success or failure, first removes the tag's progress listener from ListenerRegistry.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;

import com.chat.base.base.WKBaseModel;

import java.io.File;
import java.io.IOException;

import app.chat.ListenerRegistry;
import app.chat.UploadCallback;
import app.chat.UploadRequestBody;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the prepared file (multipart, field "file") to the upload url; progress goes to the listener registered
 * under the tag, the result to the callback on the main thread: the file's url, or the error.
 */
public final class UploadResultCallback implements Consumer<Object> {
    /**
     * Main-looper handler for every callback result, since OkHttp runs enqueue callbacks on its
     * own background threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final UploadCallback callback;
    public final Object tag;
    public final String uploadUrl;
    public final String fileUrl;
    public final int type;

    public UploadResultCallback(UploadCallback callback, Object tag, String uploadUrl, String fileUrl, int type) {
        this.callback = callback;
        this.tag = tag;
        this.uploadUrl = uploadUrl;
        this.fileUrl = fileUrl;
        this.type = type;
    }

    @Override
    public void accept(Object result) {
        // Null, a non-File object or a directory ends at once with an empty error message.
        if (!(result instanceof File) || !((File) result).isFile()) {
            fail("");
            return;
        }
        File file = (File) result;
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        // The file part is wrapped in UploadRequestBody under the tag (an empty string when the
        // tag is null).
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), new UploadRequestBody(fileBody, tag == null ? "" : tag))
                .build();
        Request request;
        // OkHttp rejects a malformed url with IllegalArgumentException; catching it turns that
        // into an ordinary failure instead of letting it escape accept.
        try {
            request = new Request.Builder().url(uploadUrl).post(body).build();
        } catch (IllegalArgumentException e) {
            fail(e.getMessage());
            return;
        }
        WKBaseModel.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                String message = response.message();
                // The body is never read because success reports the fileUrl known beforehand;
                // closing the response releases the connection.
                response.close();
                if (ok) {
                    MAIN.post(() -> {
                        ListenerRegistry.getInstance().removeListener(tag);
                        if (callback != null) {
                            callback.onResult2(fileUrl);
                        }
                    });
                } else {
                    fail(message);
                }
            }
        });
    }

    private void fail(String message) {
        MAIN.post(() -> {
            ListenerRegistry.getInstance().removeListener(tag);
            if (callback != null) {
                // Exception messages can be null, so the callback gets an empty string instead.
                callback.onError(message == null ? "" : message);
            }
        });
    }
}
