package rtsp;

/** Stand-in for ExoPlayer's RtspSessionTiming. */
public final class SessionTiming {
    public static final SessionTiming DEFAULT = new SessionTiming();

    public static SessionTiming parse(String range) {
        // Ignores the range, unlike ExoPlayer, which parses it.
        return DEFAULT;
    }
}
