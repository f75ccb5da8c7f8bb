package rtsp;

/** Stand-in for ExoPlayer's RtspAuthenticationInfo. */
public final class RtspAuth {
    public int scheme;
}
