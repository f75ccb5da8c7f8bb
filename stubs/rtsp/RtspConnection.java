package rtsp;

import android.net.Uri;
import android.util.SparseArray;

/** Stand-in for ExoPlayer's RtspClient. */
public class RtspConnection {
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public final MessageSender messageSender = new MessageSender();
    public final MessageChannel channel = new MessageChannel();
    public SessionListener sessionListener;
    public Uri uri;
    public Object userInfo;
    public RtspAuth authInfo;
    public boolean authRequested;
    public int state = -1;
    public String userAgent;
    public String sessionId;

    public static SparseArray<PendingRequest> pendingRequests(RtspConnection client) {
        return client.pendingRequests;
    }

    public static Uri uriOf(RtspConnection client) {
        return client.uri;
    }

    public static MessageSender sender(RtspConnection client) {
        return client.messageSender;
    }

    /**
     * The error is dropped, while ExoPlayer's RtspClient reports a failure to its session or
     * playback listener.
     */
    public static void fail(RtspConnection client, Throwable error) {
    }
}
