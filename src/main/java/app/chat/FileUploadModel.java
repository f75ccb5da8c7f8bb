/*
 * Prepares and sends chat file uploads. uploadFile turns a local path into a FileTask and wraps it
 * in an ObservableFromCallable. It hands the caller's UploadCallback to UploadResultCallback,
 * together with the tag, key, path and type, and also to MultiCallback. requestUpload instead asks
 * the upload API to prepare an upload for a key and path, and UploadResponseHandler handles the
 * response. Both static name builders start with type, then tag, then the current time in
 * milliseconds, so names built in different milliseconds differ even for the same file.
 */
package app.chat;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import com.chat.base.base.WKBaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.security.MessageDigest;

import app.callback.UploadResultCallback;

/**
 * Builds upload file names and sends upload requests.
 */
public final class FileUploadModel extends WKBaseModel {

    /**
     * Runs the file task for the given path and delivers its result through the callback.
     */
    public static void uploadFile(FileUploadModel model, String key, String filePath, Object tag, String path, int type, UploadCallback callback) {
        // Logs the name of the calling thread, which shows which thread started the upload before
        // the work is handed off.
        Log.d("", Preconditions$zzc.b("") + Thread.currentThread().getName());
        File file = new File(filePath);
        // The FileTask built from the file and type is the callable that the observable runs.
        FileTask fileTask = new FileTask(file, type);
        new ObservableFromCallable<>(fileTask)
                .i(Schedulers.c)
                .e(AndroidSchedulers.a())
                .g(
                        new UploadResultCallback(callback, tag, key, path, type),
                        new MultiCallback(callback, 0),
                        Functions.c
                );
    }

    /**
     * Only key and path reach the server. Name, tag, type and callback are held by
     * UploadResponseHandler for when the response arrives.
     */
    public final void requestUpload(String key, String name, String path, int type, Object tag, UploadCallback callback) {
        request(WKBaseModel.createService(UploadApi.class).prepareUpload(key, path, null),
                new UploadResponseHandler(this, name, tag, type, callback));
    }

    public static String buildUniqueFileName(String tag, byte type, String filePath, String suffix) {
        final String filename = new File(filePath).getName();
        final String extension = filename.substring(filename.lastIndexOf("") + 1);
        final String prefix = type + "" + tag + "" + System.currentTimeMillis();

        // Stays empty when filePath is empty or the digest throws, because the exception is
        // swallowed, so the name then has no hash part.
        String hashHex = "";
        try {
            if (!TextUtils.isEmpty(filePath)) {
                MessageDigest digest = MessageDigest.getInstance("");
                byte[] hashBytes = digest.digest(filePath.getBytes(Preconditions$zzc.b("")));
                StringBuilder sb = new StringBuilder();
                for (byte hashByte : hashBytes) {
                    // Masking with 0xff passes each byte as a value from 0 to 255, so a byte of -1
                    // is formatted as 255 rather than -1.
                    sb.append(String.format(Preconditions$zzc.b(""), hashByte & 0xff));
                }
                hashHex = sb.toString();
            }
        } catch (Exception ignored) {
        }

        return prefix + hashHex + suffix + "" + extension;
    }

    /**
     * Uses the same layout as buildUniqueFileName but drops the path hash and the suffix, so the
     * result depends only on type, tag, time and the file name.
     */
    public static String buildFileTag(String tag, byte type, String filePath) {
        final String filename = new File(filePath).getName();
        final String extension = filename.substring(filename.lastIndexOf("") + 1);
        return "" + type + "" + tag + "" + System.currentTimeMillis() +
                "" + extension;
    }
}
