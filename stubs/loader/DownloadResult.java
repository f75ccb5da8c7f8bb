package loader;

import download.DownloadResponse;

/** Stand-in for ExoPlayer's Loader retry actions. */
public final class DownloadResult {
    /**
     * ExoPlayer's Loader also has retry-with-reset-count and fatal actions, which this stub does
     * not define.
     */
    public static final DownloadResponse RETRY = new DownloadResponse(0, -9223372036854775807L);
    public static final DownloadResponse DONT_RETRY = new DownloadResponse(2, -9223372036854775807L);

    private DownloadResult() {
    }
}
