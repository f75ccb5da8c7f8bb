package download;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

/**
 * The downloads in progress: per url the listeners (a Triple of progress, completion and failure callbacks) and the
 * running task, and the HTTP client that runs them.
 */
public final class DownloadManager {
    public static final Lazy<DownloadManager> engineLazy = LazyKt.lazy(DownloadManager::new);

    public final Lazy<ConcurrentHashMap<String, Object>> listeners = LazyKt.lazy(ConcurrentHashMap::new);
    public final Lazy<ConcurrentHashMap<String, Object>> runningTasks = LazyKt.lazy(ConcurrentHashMap::new);
    public final Lazy<OkHttpClient> clientLazy = LazyKt.lazy(OkHttpClient::new);
    /** The same map as {@link #listeners}. */
    public final Lazy<ConcurrentHashMap<String, Object>> listenersLazy = listeners;
    /** The same map as {@link #runningTasks}. */
    public final Lazy<ConcurrentHashMap<String, Object>> tasksLazy = runningTasks;
}
