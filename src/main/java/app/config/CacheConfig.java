package app.config;

import java.util.concurrent.CopyOnWriteArrayList;

/** Settings of the DNS answer cache: key prefix and suffix, the keys never evicted, and whether it is set up. */
public final class CacheConfig {
    private static final CacheConfig INSTANCE = new CacheConfig();

    public static volatile boolean initialized;
    public static String keyPrefix = "";
    public static String keySuffix = "";
    public static final CopyOnWriteArrayList<String> retainedKeys = new CopyOnWriteArrayList<>();

    public static CacheConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        initialized = true;
    }
}
