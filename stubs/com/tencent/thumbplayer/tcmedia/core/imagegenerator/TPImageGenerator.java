package com.tencent.thumbplayer.tcmedia.core.imagegenerator;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.tencent.thumbplayer.tcmedia.core.common.TPVideoFrame;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for ThumbPlayer's native image generator, done with android.media.MediaMetadataRetriever: frames of a file
 * (a path or a file descriptor) are taken at the asked times on a worker thread and handed back as RGBA frames.
 */
public class TPImageGenerator {
    private final String path;
    private final int fd;
    private final long offset;
    private final long length;
    private final ITPImageGeneratorCallback callback;
    private ExecutorService worker;
    private MediaMetadataRetriever retriever;

    public TPImageGenerator(int fd, long offset, long length, ITPImageGeneratorCallback callback) {
        this.path = null;
        this.fd = fd;
        this.offset = offset;
        this.length = length;
        this.callback = callback;
    }

    public TPImageGenerator(String path, ITPImageGeneratorCallback callback) {
        this.path = path;
        this.fd = -1;
        this.offset = 0;
        this.length = 0;
        this.callback = callback;
    }

    public synchronized void init() throws Exception {
        retriever = new MediaMetadataRetriever();
        if (path != null) {
            retriever.setDataSource(path);
        } else {
            FileDescriptor descriptor = ParcelFileDescriptor.fromFd(fd).getFileDescriptor();
            if (length > 0) {
                retriever.setDataSource(descriptor, offset, length);
            } else {
                retriever.setDataSource(descriptor);
            }
        }
        worker = Executors.newSingleThreadExecutor();
    }

    public synchronized void generateImageAsyncAtTime(long timeMs, long requestNo, TPImageGeneratorParams params) {
        if (worker == null) {
            throw new IllegalStateException("not initialized");
        }
        worker.execute(() -> generate(timeMs, requestNo, params));
    }

    private void generate(long timeMs, long requestNo, TPImageGeneratorParams params) {
        Bitmap bitmap;
        synchronized (this) {
            bitmap = retriever == null ? null
                    : retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        }
        if (bitmap == null) {
            callback.onImageGenerationCompleted(1000001, timeMs, timeMs, requestNo, null);
            return;
        }
        if (params != null && params.width > 0 && params.height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, params.width, params.height, true);
        }
        Bitmap rgba = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        TPVideoFrame frame = new TPVideoFrame();
        frame.width = rgba.getWidth();
        frame.height = rgba.getHeight();
        frame.format = params != null ? params.format : 37;
        frame.ptsMs = timeMs;
        ByteBuffer pixels = ByteBuffer.allocate(rgba.getByteCount());
        rgba.copyPixelsToBuffer(pixels);
        frame.data = new byte[][]{pixels.array()};
        frame.lineSize = new int[]{rgba.getRowBytes()};
        callback.onImageGenerationCompleted(0, timeMs, timeMs, requestNo, frame);
    }

    public synchronized void cancelAllImageGenerations() {
        if (worker != null) {
            worker.shutdownNow();
            worker = Executors.newSingleThreadExecutor();
        }
    }

    public synchronized void unInit() {
        if (worker != null) {
            worker.shutdownNow();
            worker = null;
        }
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
            retriever = null;
        }
    }
}
