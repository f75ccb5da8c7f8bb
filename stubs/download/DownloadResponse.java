package download;

/** Stand-in for ExoPlayer's Loader.LoadErrorAction: retry type and delay. */
public final class DownloadResponse {
    public final int type;
    public final long retryDelayMillis;

    public DownloadResponse(int type, long retryDelayMillis) {
        this.type = type;
        this.retryDelayMillis = retryDelayMillis;
    }
}
