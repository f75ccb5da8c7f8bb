package e9;

import android.os.HandlerThread;

/** Stand-in for ExoPlayer's async codec adapter thread suppliers (obfuscated name as the app calls it). */
public final class b_2 {
    public final int a;
    public final int b;

    public b_2(int trackType, int kind) {
        this.a = trackType;
        this.b = kind;
    }

    public Object get() {
        return new HandlerThread((b == 0 ? "ExoPlayer:MediaCodecAsyncAdapter:" : "ExoPlayer:MediaCodecQueueingThread:") + a);
    }
}
