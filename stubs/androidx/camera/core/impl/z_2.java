package androidx.camera.core.impl;

import androidx.work.impl.m_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for WorkManager's StartStopTokens (obfuscated name as the app calls it; it sits in this package): one
 * token per work id.
 */
public final class z_2 {
    private final LinkedHashMap<Object, m_2> tokens = new LinkedHashMap<>();

    public z_2(int unused) {
    }

    /** contains. */
    public synchronized boolean a(Object id) {
        return tokens.containsKey(id);
    }

    /** remove(id). */
    public synchronized m_2 d(Object id) {
        return tokens.remove(id);
    }

    /** remove(workSpecId): the tokens of every id of that work spec. */
    public synchronized List<m_2> e(String workSpecId) {
        ArrayList<m_2> removed = new ArrayList<>();
        Iterator<Map.Entry<Object, m_2>> iterator = tokens.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, m_2> entry = iterator.next();
            if (Objects.equals(entry.getKey(), workSpecId) || String.valueOf(entry.getKey()).equals(workSpecId)) {
                removed.add(entry.getValue());
                iterator.remove();
            }
        }
        return removed;
    }

    /** tokenFor. */
    public synchronized m_2 f(Object id) {
        m_2 token = tokens.get(id);
        if (token == null) {
            token = new m_2(id);
            tokens.put(id, token);
        }
        return token;
    }
}
