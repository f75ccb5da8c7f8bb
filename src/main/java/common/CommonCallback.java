package common;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import app.net.RequestCallback;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Answer of a request made for the IM SDK (kind 6: a page of group members for the SDK's listener); also makes
 * video covers for uploads.
 */
public final class CommonCallback implements RequestCallback {
    public final Object model;
    public final int kind;
    public final Object listener;
    public final boolean flag;

    public CommonCallback(Object model, int kind, Object listener, boolean flag) {
        this.model = model;
        this.kind = kind;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
    }

    /** Saves the video's first frame as a JPEG next to it and returns that file's path ("" when none can be made). */
    public static String getVideoCover(String videoPath) {
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            return "";
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return "";
            }
            File cover = new File(videoPath + "_cover.jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
            }
            return cover.getAbsolutePath();
        } catch (Exception e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
