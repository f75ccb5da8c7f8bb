/*
 * Keeps up to 100 SessionReport values in a static map, with a second list ordering keys from most
 * to least recently touched. put goes through touchKey, and once the map holds 100 entries it
 * evicts from the tail of that list, sparing keys that CacheConfig names as retained. Nothing is
 * stored until CacheConfig reports it is initialized.
 */
package app.cache;

import android.text.TextUtils;

import androidx.core.util.Preconditions$zzc;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.CacheConfig;
import app.util3.FutureAtomicHelper;
import report.SessionReport;

public abstract class RequestCache {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
    // most recently used key first
    public static final CopyOnWriteArrayList recentKeys = new CopyOnWriteArrayList();

    /**
     * Builds each retained key in its stored form by joining CacheConfig.keyPrefix, the key and
     * the given suffix. A null or empty list, or an empty suffix, yields an empty list, so no key
     * is spared from eviction.
     */
    public static CopyOnWriteArrayList prefixKeys(CopyOnWriteArrayList k1, String str) {
        CopyOnWriteArrayList sc = new CopyOnWriteArrayList();
        if (k1 != null && k1.size() > 0) {
            if (!TextUtils.isEmpty(str)) {
                Iterator i = k1.iterator();
                while (i.hasNext()) {
                    String key = (String) i.next();
                    sc.add(new StringBuffer().append(CacheConfig.keyPrefix).append("").append(key).append("").append(str).toString());
                }
            }
        }
        return sc;
    }

    public static void put(String key, SessionReport value) {
        // A put before initialization only starts init and drops the value, so callers must put
        // again once CacheConfig is ready.
        if (!CacheConfig.initialized) {
            CacheConfig.getInstance().init();
            return;
        }
        if (entries.size() >= 100) {
            String str = Preconditions$zzc.b("");
            synchronized (RequestCache.class) {
                try {
                    int l = recentKeys.size();
                    CopyOnWriteArrayList k2 = prefixKeys(CacheConfig.retainedKeys, CacheConfig.keySuffix);
                    FutureAtomicHelper.printLog(str + recentKeys.toString());
                    // With one key or none in the list nothing is evicted, and the size check
                    // below then drops the new value.
                    if (l > 1) {
                        // evict the oldest key unless it is retained, else every key that is not retained
                        if (!k2.contains(recentKeys.get(l - 1))) {
                            String del = (String) recentKeys.remove(l - 1);
                            if (del != null) {
                                entries.remove(del);
                            }
                        } else {
                            // Walks from the end so that removing index i never shifts an entry
                            // not yet visited; e.g. [a, b, r] with r retained skips r, removes b,
                            // then a, leaving [r].
                            for (int i = l - 1; i >= 0; i--) {
                                if (!k2.contains(recentKeys.get(i))) {
                                    String del2 = (String) recentKeys.remove(i);
                                    if (del2 != null) {
                                        entries.remove(del2);
                                    }
                                }
                            }
                        }
                    }
                } catch (Error ignored) {
                } catch (Exception ignored) {
                }
            }
        }
        // Re-checked after eviction: if the map is still full the value is dropped, even for a key
        // already present.
        if (entries.size() < 100) {
            touchKey(key);
            CacheEntry entry = new CacheEntry();
            entry.value = value;
            entries.put(key, entry);
        }
    }

    /**
     * Changes recentKeys only while it has fewer than 100 entries. At 50 keys or fewer a new key
     * goes to the front and a known key keeps its place. From 51 to 99 a known key is also moved
     * to the front, so touching c at index 5 of a 60-key list puts it at index 0.
     */
    public static void touchKey(String key) {
        synchronized (RequestCache.class) {
            try {
                int size = recentKeys.size();
                if (size <= 50) {
                    if (!recentKeys.contains(key)) {
                        recentKeys.add(0, key);
                    }
                } else if (size > 50 && size < 100) {
                    String lastKey = (String) recentKeys.get(0);
                    if (lastKey == null || TextUtils.equals(key, lastKey) || !recentKeys.contains(key)) {
                        if (!recentKeys.contains(key)) {
                            recentKeys.add(0, key);
                        }
                    } else {
                        recentKeys.remove(key);
                        recentKeys.add(0, key);
                    }
                }
            } catch (Error ignored) {
            } catch (Exception ignored) {
            }
        }
    }
}
