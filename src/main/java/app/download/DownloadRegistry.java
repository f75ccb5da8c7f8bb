package app.download;

import java.util.concurrent.ConcurrentHashMap;

/** Downloads in progress and the failed ones, by task id. */
public final class DownloadRegistry {
    public final Object running = new ConcurrentHashMap<Integer, Object>();
    public final Object failures = new ConcurrentHashMap<Integer, DownloadFailure>();

    public void notifyFailure(DownloadFailure failure) {
    }
}
