/*
 * Draws the frame loader's current frame, or its first frame until one is loaded, scaled into the
 * drawable's bounds. start adds the drawable to the loader's callbacks and begins frame loading
 * only if the loader was not already started. stop removes it and marks the loader stopped once no
 * callbacks remain. The loader sits in GifState, so several drawables sharing it keep it running
 * while any one of them runs.
 */
package gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

/**
 * Animated GIF: draws the frame loader's current frame (its first frame until one is loaded) and, while running, has
 * the loader fetch the next frames; stops after {@link #maxLoopCount} loops unless that is -1.
 */
public class GifDrawable extends GifImage implements Animatable {
    /**
     * Filtering smooths the bitmap when it is scaled to bounds of another size than the frame.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();
    public int loopCount;
    public int maxLoopCount = -1;
    private boolean running;

    public GifDrawable(GifFrameLoader frameLoader) {
        super(frameLoader);
    }

    private GifFrameLoader loader() {
        return (GifFrameLoader) state.frameLoader;
    }

    @Override
    public void start() {
        // A repeated start returns here, so frames are not loaded twice.
        if (running) {
            return;
        }
        running = true;
        GifFrameLoader loader = loader();
        // Keeping callbacks free of duplicates lets the single remove in stop fully unregister the
        // drawable.
        if (!loader.callbacks.contains(this)) {
            loader.callbacks.add(this);
        }
        // Only the first starter begins loading, after clearing the loader's cleared flag.
        if (!loader.started) {
            loader.started = true;
            loader.cleared = false;
            loader.loadNextFrame();
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        GifFrameLoader loader = loader();
        loader.callbacks.remove(this);
        // The loader stops only when the last registered drawable leaves.
        if (loader.callbacks.isEmpty()) {
            loader.started = false;
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        GifFrameLoader loader = loader();
        // currentFrame is null before the first load, and its resource is null after
        // onLoadCleared; both fall back to firstFrame.
        Bitmap frame = loader.currentFrame != null && loader.currentFrame.resource != null
                ? loader.currentFrame.resource : loader.firstFrame;
        // A recycled bitmap cannot be drawn, so nothing is drawn for it.
        if (frame != null && !frame.isRecycled()) {
            dst.set(getBounds());
            canvas.drawBitmap(frame, null, dst, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return loader().frameWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return loader().frameHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reports TRANSPARENT whatever the frame's pixels are.
        return PixelFormat.TRANSPARENT;
    }
}
