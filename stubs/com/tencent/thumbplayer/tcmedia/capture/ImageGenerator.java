package com.tencent.thumbplayer.tcmedia.capture;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.thumbplayer.tcmedia.api.TPCaptureCallBack;
import com.tencent.thumbplayer.tcmedia.core.imagegenerator.TPImageGeneratorParams;

import java.io.FileDescriptor;

/**
 * Stand-in for ThumbPlayer's system-player image generator: takes a frame of the played source (a path, a file
 * descriptor or an asset) through SysImageCapture and scales it to the asked size; the result comes on the main thread.
 */
public class ImageGenerator {
    private final String path;
    private final FileDescriptor fileDescriptor;
    private final AssetFileDescriptor assetFileDescriptor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageGenerator(String path) {
        this.path = path;
        this.fileDescriptor = null;
        this.assetFileDescriptor = null;
    }

    public ImageGenerator(FileDescriptor fileDescriptor) {
        this.path = null;
        this.fileDescriptor = fileDescriptor;
        this.assetFileDescriptor = null;
    }

    public ImageGenerator(AssetFileDescriptor assetFileDescriptor) {
        this.path = null;
        this.fileDescriptor = null;
        this.assetFileDescriptor = assetFileDescriptor;
    }

    /** Captures the frame at positionMs. */
    public void capture(long positionMs, TPImageGeneratorParams params, TPCaptureCallBack callBack) {
        SysImageCapture.CaptureParams captureParams = new SysImageCapture.CaptureParams();
        captureParams.path = path;
        captureParams.fileDescriptor = fileDescriptor;
        captureParams.assetFileDescriptor = assetFileDescriptor;
        captureParams.timeMs = positionMs;
        captureParams.width = params == null ? 0 : params.width;
        captureParams.height = params == null ? 0 : params.height;
        int id = SysImageCapture.getInstance().requestCapture(captureParams, new SysImageCapture.CaptureListener() {
            @Override
            public void onCaptureSuccess(int requestId, long timeMs, int width, int height, Bitmap bitmap,
                                         long duration) {
                Bitmap result = bitmap;
                if (width > 0 && height > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
                    result = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }
                Bitmap delivered = result;
                mainHandler.post(() -> callBack.onCaptureVideoSuccess(delivered));
            }

            @Override
            public void onCaptureError(int requestId, int what) {
                mainHandler.post(() -> callBack.onCaptureVideoFailed(what));
            }
        });
        if (id < 0) {
            mainHandler.post(() -> callBack.onCaptureVideoFailed(1000001));
        }
    }
}
