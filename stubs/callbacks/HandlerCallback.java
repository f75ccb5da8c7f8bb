package callbacks;

import android.os.Handler;
import android.os.Message;

import gif.DelayTarget;
import gif.GifFrameLoader;

/** Stand-in for Glide's GifFrameLoader.FrameLoaderCallback (R8-merged): 1 shows a loaded frame, 2 frees one. */
public final class HandlerCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public HandlerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            ((GifFrameLoader) owner).onFrameReady((DelayTarget) msg.obj);
            return true;
        }
        // Glide clears the target through its request manager, while here only onLoadCleared(null)
        // is called.
        if (msg.what == 2) {
            ((DelayTarget) msg.obj).onLoadCleared(null);
            return true;
        }
        return false;
    }
}
