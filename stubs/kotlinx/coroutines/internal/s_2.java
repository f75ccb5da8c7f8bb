package kotlinx.coroutines.internal;

/** Stand-in for ExoPlayer's RTSP session header, R8-repackaged under this name as the app calls it. */
public final class s_2 {
    /** Session id. */
    public final String b;
    /** Timeout in milliseconds. */
    public final long c;

    public s_2(String sessionId, long timeoutMs) {
        this.b = sessionId;
        this.c = timeoutMs;
    }
}
