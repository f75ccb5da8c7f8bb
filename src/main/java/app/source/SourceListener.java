package app.source;

/** Told how an RTSP session goes (ExoPlayer's RtspClient listeners, library internal). */
public interface SourceListener {
    void onSetupCompleted();

    void onSessionRefresh();
}
