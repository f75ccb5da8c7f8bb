package w9;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for ExoPlayer's RTSP KeepAliveMonitor (obfuscated name as the app calls it; plain): a its handler, b whether it runs. */
public final class l_2 implements Runnable {
    public final Handler a = new Handler(Looper.getMainLooper());
    public boolean b;
    public final m_2 c;

    public l_2(m_2 client) {
        this.c = client;
    }

    @Override
    public void run() {
    }
}
