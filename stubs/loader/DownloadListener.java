package loader;

import java.io.IOException;

import download.DownloadResponse;

/**
 * Stand-in for ExoPlayer's Loader.Callback: cancelled, failed (returns the retry action), completed. Implementers
 * override either the onDownload* or the onLoad* names; the onDownload* ones hand over to the onLoad* ones.
 */
public interface DownloadListener {
    default void onDownloadProgress(DownloadCall call, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        onLoadCanceled(call, elapsedRealtimeMs, loadDurationMs, released);
    }

    default DownloadResponse onDownloadFailed(DownloadCall call, long elapsedRealtimeMs, long loadDurationMs,
                                              IOException error, int errorCount) {
        return onLoadError(call, elapsedRealtimeMs, loadDurationMs, error, errorCount);
    }

    default void onDownloadComplete(DownloadCall call, long elapsedRealtimeMs, long loadDurationMs) {
        onLoadCompleted(call, elapsedRealtimeMs, loadDurationMs);
    }

    default void onLoadCanceled(DownloadCall call, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    default DownloadResponse onLoadError(DownloadCall call, long elapsedRealtimeMs, long loadDurationMs,
                                         IOException error, int errorCount) {
        return null;
    }

    default void onLoadCompleted(DownloadCall call, long elapsedRealtimeMs, long loadDurationMs) {
    }
}
