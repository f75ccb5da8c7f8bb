/*
 * Posts a local file as a multipart form to the upload endpoint on a new background thread and
 * reads the JSON answer. It then reports back on the main thread: the returned path on HTTP 200,
 * otherwise the status and a message.
 */
package net;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.HttpURLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file (avatar and similar) under a key: sends it to the API's {@code file/upload} (multipart, field
 * {@code file}), then hands the file's url to the callback holder on the main thread, or the failure's code and
 * message.
 */
public final class Uploader {
    public static final Uploader instance = new Uploader();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void upload(String key, String path, String name, int type, Object tag, Object callback) {
        // The cast runs on the caller's thread, so a wrong callback type fails before any thread
        // starts.
        top.zibin.luban.io.a_2 holder = (top.zibin.luban.io.a_2) callback;
        new Thread(() -> {
            int code = -1;
            String result = "";
            try {
                File file = new File(path);
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(),
                                RequestBody.create(file, MediaType.get("application/octet-stream")))
                        .build();
                // The key is URL-encoded for the query, while name goes in as given.
                Request request = new Request.Builder().url(AppConfig.resolveUrl("file/upload?type=" + name
                        + "&path=" + Uri.encode(key))).post(body).build();
                try (Response response = WKBaseModel.getClient().newCall(request).execute()) {
                    JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // The status is read only after the body parses as JSON, so a non-JSON answer
                    // leaves code at -1 and reports the parse error's message.
                    code = response.code();
                    result = answer.has("path") ? answer.get("path").getAsString()
                            : answer.has("msg") ? answer.get("msg").getAsString() : "";
                }
            } catch (Exception e) {
                result = String.valueOf(e.getMessage());
            }
            // Final copies let the main-thread lambda capture the results.
            int status = code;
            String text = result;
            MAIN.post(() -> {
                // E.g. 200 with {"path":"a/b.png"} calls onUploaded("a/b.png"), and 413 with
                // {"msg":"too big"} calls onResult(413, "too big").
                if (status == HttpURLConnection.HTTP_OK) {
                    holder.onUploaded(text);
                } else {
                    holder.onResult(status, text);
                }
            });
        }, "uploader").start();
    }
}
