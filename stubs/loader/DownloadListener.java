package loader;

import java.io.IOException;

import download.DownloadResponse;

/** Stand-in for ExoPlayer's Loader.Callback: cancelled, failed (returns the retry action), completed. */
public interface DownloadListener {
    void onDownloadProgress(DownloadCall call, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    DownloadResponse onDownloadFailed(DownloadCall call, long elapsedRealtimeMs, long loadDurationMs, IOException error,
                                      int errorCount);

    void onDownloadComplete(DownloadCall call, long elapsedRealtimeMs, long loadDurationMs);
}
