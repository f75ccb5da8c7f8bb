package e9;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

/** Stand-in for ExoPlayer's AsynchronousMediaCodecAdapter (obfuscated name as the app calls it): configures and frees the codec. */
public final class c_2 implements k_2 {
    public final MediaCodec a;
    public final HandlerThread b;
    public final HandlerThread c;

    public c_2(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
        this.a = codec;
        this.b = callbackThread;
        this.c = queueingThread;
    }

    /** initialize: configures the codec and starts it. */
    public static void a(c_2 adapter, MediaFormat format, Surface surface, MediaCrypto crypto) {
        adapter.a.configure(format, surface, crypto, 0);
        adapter.a.start();
    }

    public void release() {
        a.release();
        if (b.isAlive()) {
            b.quit();
        }
        if (c.isAlive()) {
            c.quit();
        }
    }
}
