package rtsp;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExoPlayer's RtspMediaPeriod (names as the app calls them; plain). */
public class RtspPeriod {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Object> tracks = new ArrayList<>();
    public final List<Object> loaderInfos = new ArrayList<>();
    public final RtspConnection client = new RtspConnection();
    public RtspPlaybackException playbackException;
    public RtspPlaybackException playbackError;
    public IOException prepareError;
    public boolean suppressRead;
    public boolean usingTcp;
    public boolean started;
    public int bindRetries;

    /** Loaders still running. */
    public int activeLoadCount() {
        return loaderInfos.size();
    }

    /** Starts over with RTP over TCP. */
    public static void retryWithTcp(RtspPeriod period) {
        // This only sets the flag, while ExoPlayer's RtspMediaPeriod also restarts the session and
        // its loaders.
        period.usingTcp = true;
    }
}
