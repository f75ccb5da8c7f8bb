package rtsp;

/** Stand-in for ExoPlayer's RtspClient.SessionInfoListener. */
public interface SessionListener {
    void onRequestFailed(String message, Throwable cause);
}
