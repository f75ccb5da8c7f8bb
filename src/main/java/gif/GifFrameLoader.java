/*
 * Drives GIF playback by requesting one frame at a time from the decoder through a Glide request
 * and delivering it in a DelayTarget tagged with the time the frame should show. When a frame is
 * ready it becomes currentFrame, every registered GifDrawable is invalidated and its loop count
 * checked, and the previous frame is posted to the main-thread handler as message 2. The next
 * request then starts. The started, loading and cleared flags keep at most one request in flight
 * and hold a frame while playback is stopped.
 */
package gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.util.Preconditions$zzc;

import app.cache.key.ObjectKey;
import app.util.ChatUtils;
import app.util.Checks;

import callbacks.HandlerCallback;

import com.bumptech.glide.load.engine.k_2;

import gifdecoder.GifDecoder;
import gifdecoder.GifHeader;

import load.Transformation;

import transform.DefaultTransformation;

import java.util.ArrayList;

public final class GifFrameLoader {
    public final com.bumptech.glide.load.engine.bitmap_recycle.a_2 bitmapPool;
    public final GifDecoder decoder;
    public final ArrayList callbacks;
    public final com.bumptech.glide.l_2 requestManager;
    public final Handler handler;
    public com.bumptech.glide.i_2 requestBuilder;
    public boolean started, cleared, loading;
    public DelayTarget nextFrame, currentFrame, pendingFrame;
    public int firstFrameSize, frameWidth, frameHeight;
    public Bitmap firstFrame;

    public GifFrameLoader(com.bumptech.glide.Glide glide, GifDecoder gifDecoder, int width, int height, Bitmap bitmap) {
        DefaultTransformation transformation = DefaultTransformation.INSTANCE;
        com.bumptech.glide.load.engine.bitmap_recycle.a_2 pool = glide.a;
        com.bumptech.glide.l_2 manager = com.bumptech.glide.Glide.d(glide.c.getBaseContext());
        com.bumptech.glide.i_2 builder = com.bumptech.glide.Glide.d(glide.c.getBaseContext()).b().M_2(new com.bumptech.glide.request.g_2().g(k_2.c).K().D(true).t(width, height));
        callbacks = new ArrayList();
        requestManager = manager;
        // The handler uses the main looper, so frame messages are processed on the UI thread.
        handler = new Handler(Looper.getMainLooper(), new HandlerCallback(this, 1));
        bitmapPool = pool;
        requestBuilder = builder;
        decoder = gifDecoder;
        // Called last so firstFrame and the size fields are set before any frame loads.
        setFrameTransformation(transformation, bitmap);
    }

    public final void loadNextFrame() {
        // Does nothing while stopped or while a request is already running, which keeps one frame
        // in flight.
        if (!started || loading) return;
        DelayTarget pending = pendingFrame;
        // A frame that arrived while stopped is shown first instead of starting a new request.
        if (pending != null) {
            pendingFrame = null;
            onFrameReady(pending);
            return;
        }
        loading = true;
        GifDecoder gifDecoder = decoder;
        // Delay of the current frame: 0 without frames or pointer, -1 when the pointer is past the last frame
        int delay = 0;
        int frameCount = gifDecoder.header.frameCount;
        if (frameCount > 0) {
            int framePointer = gifDecoder.framePointer;
            if (framePointer >= 0) {
                GifHeader header = gifDecoder.header;
                if (framePointer >= 0 && framePointer < frameCount) delay = header.frames.get(framePointer).delay;
                else delay = -1;
            }
        }
        // The delay of the frame being left sets when the next one appears. For example, with 3
        // frames, pointer 1 and a 100 ms delay, the target is now plus 100 and the next index is
        // 2. Pointer 2 wraps to index 0, and pointer -1 gives delay 0 and index 0.
        long targetTime = SystemClock.uptimeMillis() + delay;
        int frameIndex = (gifDecoder.framePointer + 1) % gifDecoder.header.frameCount;
        gifDecoder.framePointer = frameIndex;
        nextFrame = new DelayTarget(handler, frameIndex, targetTime);
        com.bumptech.glide.i_2 builder = requestBuilder;
        // Math.random() gives every frame request a different ObjectKey.
        com.bumptech.glide.i_2 frameRequest = builder.M_2(new com.bumptech.glide.request.g_2().B(new ObjectKey(Math.random()))).U(gifDecoder);
        frameRequest.Q(nextFrame, null, frameRequest, Checks.callbackExecutor);
    }

    public final void onFrameReady(DelayTarget frame) {
        loading = false;
        // After clearing, a finished frame is only posted to the handler, and no further frame is
        // requested.
        if (cleared) {
            handler.obtainMessage(2, frame).sendToTarget();
            return;
        }
        if (!started) {
            pendingFrame = frame;
            return;
        }
        // A frame without a resource is not shown, but loading still continues.
        if (frame.resource != null) {
            Bitmap bitmap = firstFrame;
            if (bitmap != null) {
                bitmapPool.c(bitmap);
                firstFrame = null;
            }
            DelayTarget previous = currentFrame;
            currentFrame = frame;
            ArrayList arrayList = callbacks;
            // Iterating from the end keeps the remaining indices valid if an entry leaves the list
            // during the loop.
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                GifDrawable drawable = (GifDrawable) arrayList.get(i);
                Drawable.Callback callback = drawable.getCallback();
                // The callback chain is climbed through wrapping drawables to the real host. With
                // no host, the drawable is stopped.
                while (callback instanceof Drawable) {
                    callback = ((Drawable) callback).getCallback();
                }
                if (callback == null) {
                    drawable.stop();
                    drawable.invalidateSelf();
                } else {
                    drawable.invalidateSelf();
                    GifFrameLoader gifFrameLoader = (GifFrameLoader) drawable.state.frameLoader;
                    DelayTarget current = gifFrameLoader.currentFrame;
                    // A loop is counted when the current frame is the last one, for example index
                    // 9 of 10 frames. A maxLoopCount of -1 means no limit.
                    if ((current != null ? current.index : -1) == gifFrameLoader.decoder.header.frameCount - 1) drawable.loopCount++;
                    int maxLoopCount = drawable.maxLoopCount;
                    if (maxLoopCount != -1 && drawable.loopCount >= maxLoopCount) drawable.stop();
                }
            }
            // The previous frame is posted only after the new one is current, so the frame on
            // display is never the one posted.
            if (previous != null) handler.obtainMessage(2, previous).sendToTarget();
        }
        loadNextFrame();
    }

    public final void setFrameTransformation(Transformation transformation, Bitmap bitmap) {
        String str = Preconditions$zzc.b("");
        Checks.checkNotNull(transformation, str);
        Checks.checkNotNull(bitmap, str);
        firstFrame = bitmap;
        requestBuilder = requestBuilder.M_2(new com.bumptech.glide.request.g_2().I(transformation, true));
        firstFrameSize = ChatUtils.getBitmapByteCount(bitmap);
        frameWidth = bitmap.getWidth();
        frameHeight = bitmap.getHeight();
    }
}
