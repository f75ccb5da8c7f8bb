package app.cache;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the DNS answers whose lifetime is nearly over, for a refresh before they expire. */
public final class CacheRefresher {
    public static final Set<Object> pending = ConcurrentHashMap.newKeySet();

    public static void refresh(Object report) {
        if (report != null) {
            pending.add(report);
        }
    }
}
