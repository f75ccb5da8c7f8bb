package gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

/**
 * Target of one frame load of a {@link GifFrameLoader}: keeps the frame's bitmap and tells the loader's handler at the
 * frame's display time (message 1).
 */
public class DelayTarget {
    public final Handler handler;
    public final int index;
    public final long targetTime;
    public Bitmap resource;

    public DelayTarget(Handler handler, int index, long targetTime) {
        this.handler = handler;
        this.index = index;
        this.targetTime = targetTime;
    }

    /** The frame arrived. */
    public void onResourceReady(Object resource, Object transition) {
        this.resource = (Bitmap) resource;
        handler.sendMessageAtTime(handler.obtainMessage(1, this), targetTime);
    }

    /** The frame is no longer shown. */
    public void onLoadCleared(Drawable placeholder) {
        resource = null;
    }
}
