package androidx.camera.camera2.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Glide's LruCache (obfuscated name as the app calls it): a bounded map that drops its least recently
 * used entries once the summed sizes pass the maximum; a is the maximum size.
 */
public class c0_2 {
    private final LinkedHashMap<Object, Object> cache = new LinkedHashMap<>(100, 0.75f, true);
    public long a;
    private long b;

    public c0_2(long size) {
        this.a = size;
    }

    /** getSize of one item (1 unless a subclass says otherwise). */
    public int d(Object item) {
        return 1;
    }

    /** onItemEvicted. */
    public void e(Object key, Object item) {
    }

    public synchronized Object get(Object key) {
        return cache.get(key);
    }

    public synchronized Object put(Object key, Object item) {
        int itemSize = d(item);
        if (itemSize >= a) {
            e(key, item);
            return null;
        }
        if (item != null) {
            b += itemSize;
        }
        Object old = cache.put(key, item);
        if (old != null) {
            b -= d(old);
            if (!old.equals(item)) {
                e(key, old);
            }
        }
        g(a);
        return old;
    }

    public synchronized Object remove(Object key) {
        Object value = cache.remove(key);
        if (value != null) {
            b -= d(value);
        }
        return value;
    }

    /** trimToSize: evicts the least recently used entries until the size is at most the given one. */
    public synchronized void g(long size) {
        Iterator<Map.Entry<Object, Object>> iterator = cache.entrySet().iterator();
        while (b > size && iterator.hasNext()) {
            Map.Entry<Object, Object> last = iterator.next();
            Object value = last.getValue();
            b -= d(value);
            Object key = last.getKey();
            iterator.remove();
            e(key, value);
        }
    }
}
